/*
 * A command-line harness that compiles an XML map file into an XMLTransform for eight fixed
 * parameters, then reads an XML file into Java objects and converts them back. It reads the map
 * text from the first argument and compiles it with XMLMap.compile, printing any errors or
 * warnings. It stops if no transform was produced, then runs fromXML on the second file for the
 * operation "method", prints each object beside its parameter name, and passes the objects to
 * toXML. The nested classes are plain public-field holders used as parameter types, and their
 * toString methods format the printed objects.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispTransform;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;

import java.io.FileInputStream;
import java.io.FileReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;

class Main{

  public static void main(String[] args){
    // Fewer than two arguments prints the usage line and exits with status 1; any extra arguments
    // are ignored.
    if(args.length < 2){
      System.out.println("Usage: java Bind file.map file.xml");
      System.exit(1);
    }

    XMLTransform transf = null;
    try{

      // params and types are parallel arrays: the i-th name binds to the i-th type, so "c" maps to
      // primitive int, "descriptions" to String[] and "quantities" to int[][]. Both arrays must
      // keep the same length and order.
      String[] params = {"a", "b", "c", "name", "price", "descriptions", "quantities", "po"};

      Class[] types = {String.class,
                      String.class,
                      int.class,
                      Name.class,
                      Integer.class,
                      new String[0].getClass(),
                      new int[0][0].getClass(),
                      POrder.class};

      //read the map file
      StringBuffer sb = new StringBuffer();
      // Reads the map file one character at a time into the buffer.
      FileReader fr = new FileReader(args[0]);
      int c;
      while((c = fr.read()) != -1){
        sb.append((char)c);
      }

      LoadErrors errors = new LoadErrors();      

      DispTransform.MapSource mapSource = new DispTransform.MapSource();
      mapSource._mapString = sb.toString();
      // Problems are collected in errors, and a null result means compilation failed.
      transf = XMLMap.compile(Thread.currentThread().getContextClassLoader(),
  					mapSource, 
  					null,
  					null,
  					params, types,
  					2,null,false,errors);
      if(transf == null){
        printErrors(errors);
        System.exit(1);
      }        
      // Reached only on success, so this prints any warnings collected during compilation.
      printErrors(errors);

      //do the xml->java conversion and serialize back to xml
      XMLInputStream xmlstream = XMLInputStreamFactory.newInstance().
                                   newInputStream(new FileInputStream(args[1]));        

      // The result is expected to hold one object per parameter in params order, because the loop
      // below indexes params with the same i.
      Object[] objs = (Object[])transf.fromXML("method", xmlstream, null);

      System.out.println("\n\nJava Objects:\n");
      int i;
      for(i=0; i<objs.length; i++){
        System.out.println(params[i]+"={"+objs[i]+"}");
      }

      System.out.println("\n\nXML gen:\n");
      xmlstream = (XMLInputStream)transf.toXML("method", objs);

    }catch(Exception e){
      // Any failure, including I/O, compilation or conversion, prints the stack trace and exits
      // with status 1.
      e.printStackTrace();
      System.exit(1);
    }

  }

  /**
   * Walks the entries by increasing index until getEntry returns null. The line number is printed
   * only when a location exists and its start line is not -1, and the file field is left empty
   * when there is no location.
   */
  private static void printErrors(LoadErrors errors){
    int index = 0;
    LoadErrors.Entry entry;
    while((entry=errors.getEntry(index++)) != null){
       // "Error" is padded with two spaces to the width of "Warning" so the colons line up.
       String entryText = entry.isWarning() ? "Warning" : "Error  ";
       System.err.println(entryText + "     : " + entry.getDescription());
       System.err.println("Suggestion: " + entry.getPrescription());
       LoadErrors.Location l = entry.getLocation();
       if(l != null && l.getStartLine() != -1)
         System.err.println("Line        : " + l.getStartLine());
       System.err.println("File        : " 
                          + (l != null ? "" + l.getSource() : ""));
       System.err.println("");
    }
  }

  public static class Name{
    public String first;
    public int last;
    public Details details;
    public Details2 details2;
    public ArrayList items;

    public String toString(){
      // Prints the whole items list, then each element again after a comma; a null list shows as
      // "items: null".
      String s = "items: "+items;
      int i;
      for(i=0; items!=null&&i<items.size(); i++){
        s+=" , "+items.get(i);
      }
      return "(Name: "+first+" "+last+"\n   d1:"+details+"\n   d2:"+details2+"\n   "+s+")";
    }
  }

   public static class Details{
      public String address;
      public Age age;

      public String toString(){
         return "(Details: "+address+" age:"+age+")";      
      }
   }

   public static class Details2{
      public String address;
      public Age age;

      public String toString(){
         return "(Details: "+address+" age:"+age+")";      
      }
   }

   public static class Age{
      public long age;
      public String what;
      public String toString(){
        return "(Age: "+age+" "+what+")";
      }
   }

   public static class LineItem{
     public String description;
     public BigDecimal price;
     public int quantity;
   }

   public static class CompleteAddress{
      public String city;
      public String state;
      public String toString(){
        return  city+", "+state;
      }
   }

   public static class POrder{
      public String name;
      public CompleteAddress address;
      public LineItem items[];
      public Date date;

      public String toString(){
        int i;
        // Each line item adds price times quantity to the total. For example, price 2.50 with
        // quantity 3 gives 7.50, and 0 + 7.50 = 7.50. Because date.toString() and price.multiply
        // are called, date and every item's price must be non-null, or this throws
        // NullPointerException.
        BigDecimal total = new BigDecimal(0.0);
        BigDecimal x;
        String res = "Beneficiary: "+name+"\n"
                    +"Date: "+date.toString()+"\n"
                    +"Address: "+address+"\n"
                    +"Items:\n";
        for(i=0; items!=null&&i<items.length; i++){
          x = items[i].price.multiply(BigDecimal.valueOf(items[i].quantity));
          res += "    "+items[i].description+"("+items[i].quantity+")"+"\t"+x+"$\n";
          total = total.add(x);
        }
        res += "Total: "+total+"$\n";
        return res;
      }
   }

}
