/*
 * Lists two record kinds, each with a fixed short identifier: EVENT is 0 and META is 1.
 */
package app.events;

public enum RecordType {
    EVENT((short) 0),
    META((short) 1);

    private final short identifier;

    RecordType(short s) {
        this.identifier = s;
    }

    public final short getIdentifier() {
        return this.identifier;
    }
}
