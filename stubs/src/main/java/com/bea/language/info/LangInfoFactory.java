// Stand-in for the vendor's compiler framework: the factory of language model objects. No language of the
// compiler (a host program) is loaded here, so the factory's members make nothing, except names: a name is a
// plain dotted value (its last part the ID, the rest its qualifier).
package com.bea.language.info;

import com.bea.compiler.info.IName;

public class LangInfoFactory {
    private static final ILangInfoFactory FACTORY = new ILangInfoFactory() {
        public IName createName(String dotted) {
            int dot = dotted.lastIndexOf('.');
            return dot < 0 ? new Name(dotted, null) : new Name(dotted.substring(dot + 1), createName(dotted.substring(0, dot)));
        }

        public IName createName(String id, String qualifier) {
            return new Name(id, qualifier == null || qualifier.length() == 0 ? null : createName(qualifier));
        }
    };

    public LangInfoFactory() {
    }
    public static com.bea.language.info.ILangInfoFactory get() { return FACTORY; }

    private static final class Name implements IName {
        private final String _id;
        private final IName _qualifier;

        Name(String id, IName qualifier) {
            _id = id;
            _qualifier = qualifier;
        }

        public String getID() { return _id; }
        public IName getQualifier() { return _qualifier; }

        public boolean equals(Object o) {
            return o instanceof Name && toString().equals(o.toString());
        }

        public int hashCode() { return toString().hashCode(); }

        public String toString() {
            return _qualifier == null ? _id : _qualifier + "." + _id;
        }
    }
}
