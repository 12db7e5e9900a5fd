package com.syroren.im._internals.yyp.packet;

/** A YYP message body: writes its fields to a Pack and reads them back from an Unpack, in order. */
public interface Marshallable {
    void marshall(Pack pack);

    void unmarshall(Unpack unpack);
}
