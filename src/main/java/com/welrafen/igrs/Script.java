/*
 * Package-private holder for a command byte and a value byte, each with a getter and a setter.
 */
package com.welrafen.igrs;

class Script {
    private byte command;
    private byte value;

    public byte getCommand() {
        return command;
    }

    public byte getValue() {
        return value;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public Script() {}
}
