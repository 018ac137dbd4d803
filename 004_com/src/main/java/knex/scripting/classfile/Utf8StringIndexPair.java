package knex.scripting.classfile;

/**
 * Utf8StringIndexPair keeps the index of a string constant together with
 * the index of its utf8 entry.
 */
class Utf8StringIndexPair
{
    /**
     * Ctor
     */
    Utf8StringIndexPair(
         short utf8Index
        ,short constantStringIndex
        )
    {
        // The utf8 index comes first in the argument list, then the string constant index.
        itsUtf8Index = utf8Index;
        itsStringIndex = constantStringIndex;
    }

    short itsUtf8Index;
    short itsStringIndex;
} // Utf8StringIndexPair
