package com.bea.wlw.runtime.core.binding;

import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.serialize.SerializeException;

import java.io.IOException;
import java.io.Writer;

/**
 * This class is the interface necessary to serialize and back parts of floating types.
 */
public interface Transform {
	/**
	 * Serialize from the java types to the output stream.
	 * There should be in 1-1 correspondence between the types of this method
	 * and the serialize methods.
	 * 
	 * @param writer output target for newly transformed types
	 * @param types java types to be transformed to the output type
	 */
	public void fromJava (Writer writer, Object[] types)
		throws IOException, SerializeException;
	
	/**
	 * Deserialize back from the output type to the java types expected by the 
	 * implementation object.
	 * 
	 * @param reader input stream to be transformed
	 * @param declaredTypeArray array of expected java types
	 */
	public Object[] toJava (Object reader, Class[] declaredTypeArray)
		throws IOException, DeserializerException;

}
