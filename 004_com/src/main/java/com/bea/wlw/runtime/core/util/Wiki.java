/*
 * Converts a small wiki markup either to HTML or to reflowed plain text, scanning the input one
 * character at a time. Triple parentheses open and close a preformatted block, double parentheses
 * a monospace run, a backslash followed by a space gives a hard space, a blank line gives a
 * paragraph break, and a literal <br> gives a line break. Both converters keep nesting counters,
 * so only the outermost opening and closing markers produce output and unmatched closers are
 * dropped. wikiPassThru returns its input unchanged.
 */
package com.bea.wlw.runtime.core.util;

/**
 * This class contains various handy routines to handle a wiki format
 * 
 * A wiki is an internal format for text paragraphs, pre-formated text, links, and some formatting attributes 
 */

public class Wiki {

   /**
    * wiki to HTML
    */
   public static String wikiToHTML(String s) {
      if (s==null) return "";
      StringBuffer sb = new StringBuffer();
      int i;
      int preCount = 0;
      int fontCount = 0;
      
      for(i=0; i<s.length(); i++) {
         char c = s.charAt(i);
         if ((c=='h') && (s.startsWith("http://",i))) {
            int j = s.indexOf(' ', i);				
            if (j<0) j=s.length();
            String url = escapeHTML(s.substring(i,j));
            sb.append("<a href=\"").append(url).append("\">");
            sb.append(url).append("</a>");
            i=j-1;

         } else if ((c=='(') && (s.startsWith("(((",i))) {
            // The "(((" test must stay ahead of the "((" test, or a block opener would be read as
            // a font opener. Adding two here plus the loop increment skips all three characters.
            if ((preCount++)==0) sb.append("<pre>");
            i=i+2;
         } else if ((c==')') && (s.startsWith(")))",i))) {
            // A closer with no open block is consumed but writes nothing, so the counter never
            // goes below zero.
            if ((preCount>0)&&((--preCount)==0)) sb.append("</pre>");
            i=i+2;

         } else if ((c=='(') && (s.startsWith("((",i))) {
            if ((fontCount++)==0) sb.append("<font face=\"courier\">");
            i=i+1;
         } else if ((c==')') && (s.startsWith("))",i))) {
            if ((fontCount>0)&&((--fontCount)==0)) sb.append("</font>");
            i=i+1;

         } else if (s.startsWith("\\ ",i)) {
            // The hard space becomes &nbsp;, and i++ skips the space after the backslash.
            sb.append("&nbsp;");
            i++;
         } else if ((c=='\n') && (s.startsWith("\n\n",i))) {
            // Two newlines become one <p>. In "\n\n\n" the third newline has no partner and is
            // copied as a plain newline.
            sb.append("<p>");
            i++;
         } else if (c=='<') {
            // Only the exact text <br> passes through as a tag; every other '<' is written as
            // &lt;.
            if (s.startsWith("<br>",i)) {
               sb.append("<br>");
               i=i+3;
            } else {
               sb.append("&lt;");
            }

         } else if (c=='&') {
            // Ampersands are always escaped, so an entity typed in the wiki text, such as &nbsp;,
            // shows up literally.
            sb.append("&amp;");
         } else {
            sb.append(c);
         }
      }
      return sb.toString();

   }

   /**
    * Replaces the five HTML-special characters with entities; it is called only for URL text.
    */
   private static String escapeHTML(String s) {
      StringBuffer sb = new StringBuffer(s.length());
      for (int k=0; k<s.length(); k++) {
         char c = s.charAt(k);
         switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
         }
      }
      return sb.toString();
   }

   /**
    * just return the text (wiki == html)
    */
   public static String wikiPassThru(String s) {
      return s; 
   }

   /**
    * handy little filter for getting plain-text from a wiki paragraph
    */
   public static String wikiToPlainText(String s) {
      if (s==null) return "";
      StringBuffer sb = new StringBuffer();
      int i;
      int preCount = 0;
      int fontCount = 0;
      // atBol is true while output sits at the start of a line, and postSpace is true when the
      // last output was whitespace. Together they drop leading whitespace and collapse runs of
      // whitespace to a single space.
      boolean atBol=true;
      boolean postSpace=true;
      
      for(i=0; i<s.length(); i++) {
         char c = s.charAt(i);
         if ((c=='(') && (s.startsWith("(((",i))) {
            if ((preCount++)==0) {
               // Entering or leaving a block guarantees a blank line around it: first end the
               // current line if it has text, then add one empty line.
               if (!atBol) sb.append("\n");
               sb.append("\n");
               postSpace=true;
               atBol=true;
            }
            i=i+2;
            // A newline directly after "(((" is skipped so the block does not begin with an extra
            // empty line.
            if ((i+1<s.length()) && (s.charAt(i+1)=='\n')) i++;
         } else if ((c==')') && (s.startsWith(")))",i))) {
            if ((preCount>0)&&((--preCount)==0)) {
               if (!atBol) sb.append("\n");
               sb.append("\n");
               postSpace=true;
               atBol=true;
            }
            i=i+2;

         } else if ((c=='(') && (s.startsWith("((",i))) {
            // Font markers are only counted here; they produce no text.
            fontCount++;
            i=i+1;
         } else if ((c==')') && (s.startsWith("))",i))) {
            if (fontCount>0) fontCount--;
            i=i+1;

         } else if ((s.startsWith("<br>",i))) {
            // This is checked before the block case, so <br> becomes a newline even inside a
            // block. Adding three plus the loop increment skips all four characters.
            i=i+3;
            sb.append("\n");
            postSpace=true;
            atBol=true;
         } else if (s.startsWith("\\ ",i)) {
            sb.append(" ");
            i++;

            atBol=false;
            postSpace=true;			
         } else if (preCount>0) {
            // Inside a block, text is copied verbatim with no whitespace collapsing, and each
            // non-empty line is indented four spaces.
            if ((c!='\n') && atBol) {
               sb.append("    ");
               atBol=false;
               postSpace=true;
            } 
            sb.append(c);
            if (c=='\n') atBol=true;

         } else if ((c=='\n') && (s.startsWith("\n\n",i))) {
            if (!atBol) sb.append("\n");
            sb.append("\n");
            postSpace=true;
            atBol=true;
            i++;

         } else if ((c=='\n') || (c==' ') || (c=='\t')) {
            // Outside blocks, whitespace is dropped at the start of a line or after other
            // whitespace; otherwise it becomes one space. For example, "a \n\tb" yields "a b".
            if (atBol || postSpace) {
               ;
            } else {
               sb.append(' ');
               atBol=false;
               postSpace=true;
            }
         } else {
            sb.append(c);
            postSpace=false;
            atBol=false;
         }
      }
      return sb.toString();

   }
}
