/*
 * Maps between XML and Java values by calling script functions. RunXEcmaScriptFromXML parses the
 * incoming XML sub-stream into an XmlObject and hands a cursor on it to the script function
 * methodName + "FromXML". It then converts each element of the returned script array to the
 * matching entry of types, rebuilding multi-dimensional Java arrays with computeJavaComponent and
 * computeArraySizes. RunXEcmaScriptToXML calls methodName + "ToXML" with the Java parameters and
 * turns an XML or XMLList result into an XMLInputStream by reparsing its text; any other result
 * becomes a single text node. Both methods call Context.exit on each return or throw that follows
 * the script call, and convertValue does all per-value type coercion for both.
 */
package com.bea.wlw.runtime.core.xmlmap;

import DradaVik.XML;
import DradaVik.XMLList;

import com.bea.language.xscript.IXSCodeBlock;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.wlw.runtime.core.xmlmap.util.DOM2XMLInputStream;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.JavaScriptException;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.NativeBoolean;
import knex.scripting.javascript.NativeDate;
import knex.scripting.javascript.NativeJavaArray;
import knex.scripting.javascript.NativeJavaObject;
import knex.scripting.javascript.NativeNumber;
import knex.scripting.javascript.NativeObject;
import knex.scripting.javascript.ScriptRuntime;
import knex.scripting.javascript.Undefined;
import knex.scripting.javascript.tools.shell.JWSTransform;

import org.apache.xalan.serialize.SerializerToXML;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class XMLScript
{
	
    /**
     * Describes an array class by its nesting depth and its innermost element type; for example,
     * String[][] gives _arrayDimensions 2 and _component String.
     */
    private static class RipArray
    {
        /**
         * Starts at 1 because an instance is only created once the first array level has been
         * found.
         */
        public int _arrayDimensions = 1;
        public Class _component;
        /**
         * Takes the element type of the outermost array level, which later recursion steps replace
         * with deeper element types.
         */
        RipArray(Class component)
        {
            this._component = component;
        }
    }

    /**
     * Recursively peels one array level per call. For String[][] with inRA null: String[][] is an
     * array, so a new RipArray(String[]) with 1 dimension is made. Then String[] is an array, so
     * the count becomes 2 and the component becomes String. String is not an array, so that
     * RipArray is returned. A non-array class passed with inRA null yields null.
     */
    private static RipArray computeJavaComponent(Class componentType, RipArray inRA)
    {
        RipArray passedInRA = inRA;
        if(componentType.isArray())
        {
            if(passedInRA == null)
            {
                passedInRA = new RipArray(componentType.getComponentType());
            } else
            {
                passedInRA._arrayDimensions++;
                passedInRA._component = componentType.getComponentType();
            }
            return computeJavaComponent(passedInRA._component, passedInRA);
        } else
        {
            return passedInRA;
        }
    }

    /**
     * Computes the size of every dimension by following only the first element at each nesting
     * level. For [[1,2,3],[4,5,6]]: the outer length is 2, then the first row's length is 3, then
     * element 1 is not a NativeArray, so the result is {2,3}. Rows after the first are not
     * measured.
     */
    private static int[] computeArraySizes(NativeArray natArray)
    {
        int arraySz[] = new int[0];
        NativeArray na = natArray;
        Object entry = na;
        while(entry instanceof NativeArray) 
        {
            int currArraySz = (int)((NativeArray)entry).jsGet_length();
            entry = ((NativeArray)entry).get(0, null);
            // Grows the result by one slot, copies the sizes found so far, and appends the current
            // level's length at the end, so the order runs from outermost to innermost.
            int newArray[] = new int[arraySz.length + 1];
            int szArray = newArray.length - 1;
            for(int i = 0; i < szArray; i++)
                newArray[i] = arraySz[i];

            arraySz = newArray;
            arraySz[newArray.length - 1] = currArraySz;
        }
        return arraySz;
    }

    /**
     * Serializes a DOM node to an XML string with the Xalan serializer, writing into an in-memory
     * StringWriter. If serialization fails, it returns an "ERROR:" text carrying the exception
     * message instead of throwing.
     */
    private static String dumpNode(Node n)
    {
        StringWriter sw = new StringWriter();
        SerializerToXML toXML = new SerializerToXML();
        toXML.setWriter(sw);
        try
        {
            toXML.serialize(n);
            toXML.flushWriter();
        }
        catch(Exception e)
        {
            return "ERROR: Exception XML.dumpNode - " + e.getMessage();
        }
        return sw.toString();
    }

    /**
     * Deserializes one set of parameters. The script must return an array with exactly one element
     * per entry in types. Each element is converted to its Java type; array-typed parameters
     * accept either a nested script array, which is copied element by element, or a Java array
     * whose depth and element type fit.
     */
    public static Object[] RunXEcmaScriptFromXML(ClassLoader cl, String methodName, String jsFilename, IXSCodeBlock icb, XMLInputStream stream, Class types[], String debugClient)
        throws XMLStreamException, DeserializerException
    {
        // Only the sub-stream from the stream's current position is parsed, not the rest of the
        // outer stream.
        XMLInputStream substream = stream.getSubStream();
        XmlObject xmo = null;
        try
        {
            // An XmlBeans parse failure is rethrown as a DeserializerException carrying the parser
            // message.
            xmo = XmlObject.Factory.parse(substream);
        }
        catch(XmlException xe)
        {
            throw new DeserializerException("XmlBeans ERROR: " + xe.getMessage());
        }
        // The cursor is the script's view of the parsed XML. It is disposed in the finally block
        // whether or not the script succeeds.
        XmlCursor curs = xmo.newCursor();
        NativeArray jsArray;
        try
        {
            // Passes 1, the cursor and no params, whereas the ToXML path passes 0, a null cursor
            // and the params. A non-array script result fails this cast with a ClassCastException.
            jsArray = (NativeArray)JWSTransform.RunECMAXScript(cl, 1, methodName + "FromXML", jsFilename, icb, curs, ((Object []) (null)), debugClient);
        }
        catch(JavaScriptException jse)
        {
            // The script error path calls Context.exit here itself, because the throw leaves the
            // method before the later try/finally that also exits.
            Context.exit();
            throw new DeserializerException("Script ERROR: In function " + methodName + "FromXML" + " -- " + jse.getMessage());
        }
        finally
        {
            curs.dispose();
        }
        try
        {
        // A null result is rejected with a message that tells the script author an array must be
        // returned.
        if(jsArray == null)
            throw new DeserializerException("Script function " + methodName + "FromXML" + " is missing a return or returning NULL" + " -- " + "the function must return an array.");
        int arraySz = (int)jsArray.jsGet_length();
        // The script array length must equal the number of expected parameters; otherwise the else
        // branch throws with both counts.
        if(types.length == arraySz)
        {
            Object result[] = new Object[arraySz];
            boolean fError = false;
            for(int i = 0; i < arraySz; i++)
            {
                Object entry = jsArray.get(i, null);
                // For an array-typed parameter, ra holds the Java element type and the depth that
                // the result array must have.
                if(types[i].isArray())
                {
                    RipArray ra = computeJavaComponent(types[i], null);
                    if(entry instanceof NativeArray)
                    {
                        // Builds a rectangular Java array of ra._component with the measured
                        // sizes. For sizes {2,3} this is equivalent to new T[2][3].
                        int arraySizes[] = computeArraySizes((NativeArray)entry);
                        result[i] = Array.newInstance(ra._component, arraySizes);
                        // The multi-dimensional index starts at all zeros, the first element.
                        int arrayIndex[] = new int[arraySizes.length];
                        for(int j = 0; j < arrayIndex.length; j++)
                            arrayIndex[j] = 0;

                        boolean fDone = false;
                        // If any dimension is 0 there is nothing to copy, so the loop below breaks
                        // at once and the empty Java array stays as the result.
                        for(int j = 0; j < arraySizes.length; j++)
                            if(arraySizes[j] == 0)
                                fDone = true;
                        do
                        {
                            if(fDone)
                                break;
                            // Descends through every index but the last to reach the innermost
                            // Java sub-array that holds the target slot.
                            Object resultArrayEntry = result[i];
                            for(int j = 0; j < arrayIndex.length - 1; j++)
                                resultArrayEntry = Array.get(resultArrayEntry, arrayIndex[j]);

                            // Follows the full index path through the nested script arrays to the
                            // source element.
                            Object nativeEntry = entry;
                            for(int j = 0; j < arrayIndex.length; j++)
                                nativeEntry = ((NativeArray)nativeEntry).get(arrayIndex[j], null);

                            // Converts and stores one element. The i + 1 makes any conversion
                            // error name a 1-based parameter number.
                            Array.set(resultArrayEntry, arrayIndex[arrayIndex.length - 1], convertValue(i + 1, ra._component, nativeEntry));
                            // step the multi-dimensional index to the next element, last dimension first
                            for(int j = arrayIndex.length - 1; j >= 0; j--)
                                if(arrayIndex[j] != arraySizes[j] - 1)
                                {
                                    // This dimension has room, so it advances and the step ends.
                                    // With sizes {2,3}, index {0,2} resets the last dimension to 0
                                    // and then moves the first to give {1,0}. At {1,2}, the first
                                    // dimension is also at its end, so fDone ends the copy.
                                    arrayIndex[j]++;
                                    break;
                                }
                                else
                                if(j == 0)
                                {
                                    fDone = true;
                                    break;
                                } else
                                {
                                    arrayIndex[j] = 0;
                                }

                        } while(true);
                    } else
                    {
                        // Otherwise the script returned something that is not a script array. A
                        // wrapped Java array is unwrapped and accepted as-is if its depth matches
                        // and its element type is the same as, or assignable to, the declared one.
                        // For example, a String[] is accepted for an Object[] parameter.
                        if(entry instanceof NativeJavaArray)
                            entry = ((NativeJavaArray)entry).unwrap();
                        RipArray raEntry = computeJavaComponent(entry.getClass(), null);
                        if(raEntry._arrayDimensions == ra._arrayDimensions && (raEntry._component == ra._component || ra._component.isAssignableFrom(raEntry._component)))
                        {
                            result[i] = entry;
                        } else
                        {
                            throw new DeserializerException("Script function  " + methodName + "FromXML" + " didn't return an array for parameter #" + String.valueOf(i) + ".");
                        }
                    }
                } else
                {
                    // Non-array parameters go straight through convertValue with their 1-based
                    // position.
                    result[i] = convertValue(i + 1, types[i], entry);
                }
            }

            // Context.exit() runs in the finally block below on every path.
            return result;
        } else
        {
            // Count mismatch, for example when the script returns 2 values and 3 are required.
            throw new DeserializerException("Parameters returned from script " + String.valueOf(arraySz) + " don't match number of paramters required " + String.valueOf(types.length) + ".");
        }
        }
        finally
        {
            // Runs on the successful return and on every throw raised after the script has run.
            Context.exit();
        }
    }

    /**
     * Serializes parameters by running the script function methodName + "ToXML". XML and XMLList
     * results are turned into a stream by reparsing their toXMLString text. Any other result must
     * convert to a String, which is streamed as a lone text node.
     */
    public static XMLInputStream RunXEcmaScriptToXML(ClassLoader cl, String methodName, String jsFilename, IXSCodeBlock icb, Object params[], String debugClient)
        throws SerializeException
    {
        Object retECMA = null;
        try
        {
            // Passes 0, no cursor and the Java params, which mirrors the FromXML call.
            retECMA = JWSTransform.RunECMAXScript(cl, 0, methodName + "ToXML", jsFilename, icb, ((XmlCursor) (null)), params, debugClient);
        }
        catch(JavaScriptException jse)
        {
            // Exits the script context before converting the script error into a
            // SerializeException.
            Context.exit();
            throw new SerializeException("Script ERROR: In function " + methodName + "ToXML" + " -- " + jse.getMessage());
        }
        // Only the String path at the end uses this converter.
        DOM2XMLInputStream dom2Stream = new DOM2XMLInputStream();
        // An XML result is reparsed from its text form. If building the stream fails, the stack
        // trace is printed and null is returned instead of an exception being thrown.
        if(retECMA instanceof XML)
        {
            String xmlStr = ((XML)retECMA).toXMLString();
            XMLInputStream xis = null;
            try
            {
                xis = XMLInputStreamFactory.newInstance().newInputStream(new StringReader(xmlStr));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            Context.exit();
            return xis;
        }
        // An XMLList result is handled the same way as XML, through its toXMLString text.
        if(retECMA instanceof XMLList)
        {
            String xmlStr = ((XMLList)retECMA).toXMLString();
            XMLInputStream xis = null;
            XMLList xmlList = (XMLList)retECMA;
            try
            {
                xis = XMLInputStreamFactory.newInstance().newInputStream(new StringReader(xmlStr));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            Context.exit();
            return xis;
        }
        Object result = null;
        try
        {
            // Any other result is coerced to String by convertValue. Passing 0 as paramNumber
            // makes its error text start with "Can't convert".
            result = convertValue(0, (new String()).getClass(), retECMA);
        }
        catch(DeserializerException de)
        {
            // A conversion failure exits the context and reports that the function must return
            // XML, XMLList or String.
            Context.exit();
            throw new SerializeException("Script function " + methodName + "ToXML" + " is missing a return or must return an XML fragment, XMLList or String.");
        }
        finally
        {
            // The finally block also runs after the catch above. A null result, which is what a
            // script null or undefined produces, is replaced by the empty string.
            if(result == null)
                result = "";
            if(result instanceof String)
            {
                String strValue = (String)result;
            } else
            {
                throw new SerializeException("Script function " + methodName + "ToXML" + " is missing a return or must return an XML fragment, XMLList or String.");
            }
        }
        // The same normalization is applied again on the normal path, so an absent return is
        // written as empty text.
        if(result == null)
            result = "";
        if(result instanceof String)
        {
            String s = (String)result;
            // The text is placed under a syntheticTag element in a fresh DOM document. The stream
            // is then built from the text node itself, so the element only gives the node a parent
            // in a document.
            Document doc = new DocumentImpl();
            Element elem = doc.createElement("syntheticTag");
            Node node = doc.createTextNode(s);
            elem.appendChild(node);
            doc.insertBefore(elem, null);
            Context.exit();
            return dom2Stream.getStream(node);
        } else
        {
            throw new SerializeException("Script function " + methodName + "ToXML" + " is missing a return or must return an XML fragment, XMLList or String.");
        }
    }

    /**
     * Coerces one script value to theType. Script wrappers are reduced first: Java objects are
     * unwrapped, a NativeBoolean becomes its Boolean default value, and dates, plain objects and
     * numbers become their String default values, so numbers usually arrive here as text. The
     * target is then chosen by class name. paramNumber > 0 selects the "Returned array item #"
     * error prefix, and 0 selects "Can't convert".
     */
    private static Object convertValue(int paramNumber, Class theType, Object entry)
        throws DeserializerException
    {
        Object result = null;
        boolean fError = false;
        String paramTypeName = theType.getName();
        if(entry instanceof NativeJavaObject)
            entry = ((NativeJavaObject)entry).unwrap();
        else
        if(entry instanceof NativeBoolean)
            entry = ((NativeBoolean)entry).getDefaultValue(ScriptRuntime.BooleanClass);
        else
        if(entry instanceof NativeDate)
            entry = (String)((NativeDate)entry).getDefaultValue(ScriptRuntime.StringClass);
        else
        if(entry instanceof NativeObject)
            entry = (String)((NativeObject)entry).getDefaultValue(ScriptRuntime.StringClass);
        else
        if(entry instanceof NativeNumber)
            entry = (String)((NativeNumber)entry).getDefaultValue(ScriptRuntime.StringClass);
        // The empty statement means that null or Undefined leaves result null without an error,
        // for any target type, including primitives.
        if(entry == null || entry == Undefined.instanceObject());
        else
        if(paramTypeName.compareTo("java.lang.String") == 0)
        {
            // For String targets, any non-null value becomes its toString text.
            if(entry instanceof String)
            {
                result = (String)entry;
            } else
            if(entry instanceof Object)
            {
                result = entry.toString();
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = s;
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Integer") == 0)
        {
            // Double and Float are truncated by intValue. Other values are cut at the first dot,
            // so "42.9" becomes "42" and then 42, and "-3.7" becomes -3. Text that is not a number
            // makes Integer.valueOf throw a NumberFormatException rather than a
            // DeserializerException.
            if(entry instanceof Integer)
            {
                result = (Integer)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Double)
                {
                    int intValue = ((Double)entry).intValue();
                    result = new Integer(intValue);
                } else
                if(entry instanceof Float)
                {
                    int intValue = ((Float)entry).intValue();
                    result = new Integer(intValue);
                } else
                {
                    String valueStr = entry.toString();
                    int dotStr = valueStr.indexOf(".");
                    if(dotStr != -1)
                        valueStr = valueStr.substring(0, dotStr);
                    result = Integer.valueOf(valueStr);
                }
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Integer.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Boolean") == 0)
        {
            // Boolean.valueOf gives true only for "true" in any letter case. For example, "1" or
            // "yes" give false.
            if(entry instanceof Boolean)
            {
                result = (Boolean)entry;
            } else
            if(entry instanceof Object)
            {
                result = Boolean.valueOf(entry.toString());
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Boolean.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Double") == 0)
        {
            // A Float is widened. Anything else, including number text from the script, is parsed
            // with Double.valueOf.
            if(entry instanceof Double)
            {
                result = (Double)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Float)
                    result = new Double(((Float)entry).doubleValue());
                else
                    result = Double.valueOf(entry.toString());
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Double.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Float") == 0)
        {
            // A Double is narrowed with floatValue. Other values are parsed from their text.
            if(entry instanceof Float)
            {
                result = (Float)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Double)
                    result = new Float(((Double)entry).floatValue());
                else
                    result = Float.valueOf(entry.toString());
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Float.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Long") == 0)
        {
            // Same truncation rules as Integer. For example, "1234.5" becomes 1234L.
            if(entry instanceof Long)
            {
                result = (Long)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Double)
                {
                    result = new Long(((Double)entry).longValue());
                } else
                if(entry instanceof Float)
                {
                    result = new Long(((Float)entry).longValue());
                } else
                {
                    String str = entry.toString();
                    int dotStr = str.indexOf(".");
                    if(dotStr != -1)
                        str = str.substring(0, dotStr);
                    result = Long.valueOf(str);
                }
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Long.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Byte") == 0)
        {
            // A Double or Float narrows with byteValue, which wraps around; for example, 200.0
            // becomes -56. Text is cut at the dot and parsed by Byte.valueOf, which throws for
            // values outside -128..127, such as "200".
            if(entry instanceof Byte)
            {
                result = (Byte)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Double)
                {
                    result = new Byte(((Double)entry).byteValue());
                } else
                if(entry instanceof Float)
                {
                    result = new Byte(((Float)entry).byteValue());
                } else
                {
                    String str = entry.toString();
                    int dotStr = str.indexOf(".");
                    if(dotStr != -1)
                        str = str.substring(0, dotStr);
                    result = Byte.valueOf(str);
                }
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Byte.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Short") == 0)
        {
            // Same rules as Byte, with the short range -32768..32767 for parsed text.
            if(entry instanceof Short)
            {
                result = (Short)entry;
            } else
            if(entry instanceof Object)
            {
                if(entry instanceof Double)
                {
                    result = new Short(((Double)entry).shortValue());
                } else
                if(entry instanceof Float)
                {
                    result = new Short(((Float)entry).shortValue());
                } else
                {
                    String str = entry.toString();
                    int dotStr = str.indexOf(".");
                    if(dotStr != -1)
                        str = str.substring(0, dotStr);
                    result = Short.valueOf(str);
                }
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = Short.valueOf(s);
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.util.Date") == 0)
        {
            // Date text is expected as a weekday, month, day, time, a GMT offset token, a zone in
            // parentheses and a year. Removing the offset token leaves text that the pattern below
            // can match. The parse uses a ParsePosition, so text that does not match yields a null
            // result instead of an exception.
            String dateStr = null;
            if(entry instanceof Date)
            {
                result = (Date)entry;
            } else
            if(entry instanceof Object)
            {
                dateStr = entry.toString();
                // drop the "GMT..." offset token so the remaining text fits the pattern below
                int gmtIndex = dateStr.indexOf("GMT");
                if(gmtIndex >= 0)
                {
                    int spaceIdx = dateStr.indexOf(" ", gmtIndex);
                    if(spaceIdx > 0)
                        dateStr = dateStr.substring(0, gmtIndex) + dateStr.substring(spaceIdx + 1);
                }
                result = (new SimpleDateFormat("EEE MMM d HH:mm:ss (z) yyyy")).parse(dateStr, new ParsePosition(0));
            } else
            if(entry.getClass().isPrimitive())
            {
                dateStr = String.valueOf(entry);
                int gmtIndex = dateStr.indexOf("GMT");
                if(gmtIndex >= 0)
                {
                    int spaceIdx = dateStr.indexOf(" ", gmtIndex);
                    if(spaceIdx > 0)
                        dateStr = dateStr.substring(0, gmtIndex) + dateStr.substring(spaceIdx + 1);
                }
                result = (new SimpleDateFormat("EEE MMM d HH:mm:ss (z) yyyy")).parse(dateStr, new ParsePosition(0));
            } else
            {
                fError = true;
            }
        } else
        if(paramTypeName.compareTo("java.lang.Character") == 0)
        {
            // Only the first character of the text is kept. An empty string throws a
            // StringIndexOutOfBoundsException from charAt.
            if(entry instanceof Character)
            {
                result = (Character)entry;
            } else
            if(entry instanceof Object)
            {
                result = new Character(entry.toString().charAt(0));
            } else
            if(entry.getClass().isPrimitive())
            {
                String s = String.valueOf(entry);
                result = new Character(s.charAt(0));
            } else
            {
                fError = true;
            }
        } else
        if(theType.isPrimitive())
        {
            // The value passes through unchanged only when its class name equals the primitive
            // type's name. Otherwise it is converted below into the matching wrapper object.
            if(paramTypeName.compareTo(entry.getClass().getName()) == 0)
            {
                result = entry;
            } else
            {
                // valueStr is the text cut at the first dot, used by the int, short, long and byte
                // cases. For example, "7.9" becomes "7".
                String scriptClassName = entry.getClass().getName();
                String valueStr = entry.toString();
                int dotStr = valueStr.indexOf(".");
                if(dotStr != -1)
                    valueStr = valueStr.substring(0, dotStr);
                if(paramTypeName.compareTo("int") == 0)
                    if(entry instanceof Double)
                        result = new Integer(((Double)entry).intValue());
                    else
                    if(entry instanceof Float)
                        result = new Integer(((Float)entry).intValue());
                    else
                        result = Integer.valueOf(valueStr);
                else
                if(paramTypeName.compareTo("short") == 0)
                {
                    if(entry instanceof Double)
                        result = new Short(((Double)entry).shortValue());
                    else
                    if(entry instanceof Float)
                        result = new Short(((Float)entry).shortValue());
                    else
                        result = Short.valueOf(valueStr);
                } else
                if(paramTypeName.compareTo("long") == 0)
                    if(entry instanceof Double)
                        result = new Long(((Double)entry).longValue());
                    else
                    if(entry instanceof Float)
                        result = new Long(((Float)entry).longValue());
                    else
                        result = Long.valueOf(valueStr);
                else
                if(paramTypeName.compareTo("byte") == 0)
                {
                    if(entry instanceof Double)
                        result = new Byte(((Double)entry).byteValue());
                    else
                    if(entry instanceof Float)
                        result = new Byte(((Float)entry).byteValue());
                    else
                        result = Byte.valueOf(valueStr);
                } else
                if(paramTypeName.compareTo("boolean") == 0)
                    result = Boolean.valueOf(entry.toString());
                else
                if(paramTypeName.compareTo("char") == 0)
                    result = new Character(entry.toString().charAt(0));
                else
                if(paramTypeName.compareTo("float") == 0)
                    if(entry instanceof Double)
                        result = new Float(((Double)entry).floatValue());
                    else
                        result = Float.valueOf(entry.toString());
                else
                if(paramTypeName.compareTo("double") == 0)
                {
                    if(entry instanceof Float)
                        result = new Double(((Float)entry).doubleValue());
                    else
                        result = Double.valueOf(entry.toString());
                } else
                {
                    // Reached for a primitive name not listed above, such as void.
                    throw new DeserializerException((paramNumber > 0 ? "Returned array item #" + paramNumber : "Can't convert") + " unhandled primative type encountered: " + paramTypeName);
                }
            }
        } else
        if(paramTypeName.compareTo(entry.getClass().getName()) == 0)
            result = entry;
        else
            throw new DeserializerException((paramNumber > 0 ? "Returned array item #" + paramNumber : "Can't convert") + " unhandled type encountered: " + paramTypeName);
        // fError is set only by the fallback branches of the boxed-type cases. The error message
        // names both the required type and the type the script actually produced.
        if(fError)
            throw new DeserializerException((paramNumber > 0 ? "Returned array item #" + paramNumber : "Can't convert") + " requires type: " + paramTypeName + " script returned type: " + entry.getClass().getName());
        else
            return result;
    }

}
