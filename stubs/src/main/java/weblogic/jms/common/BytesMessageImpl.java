// Stand-in for the host server's JMS: the server's bytes message, as its message-driven container delivers it (see MessageImpl).
package weblogic.jms.common;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

public class BytesMessageImpl extends MessageImpl implements BytesMessage {
  BytesMessageImpl(BytesMessage message, int deliveryCount, int redeliveryLimit) {
    super(message, deliveryCount, redeliveryLimit);
  }

  private BytesMessage bytes() {
    return (BytesMessage) message;
  }

  public long getBodyLength() throws JMSException { return bytes().getBodyLength(); }
  public boolean readBoolean() throws JMSException { return bytes().readBoolean(); }
  public byte readByte() throws JMSException { return bytes().readByte(); }
  public int readUnsignedByte() throws JMSException { return bytes().readUnsignedByte(); }
  public short readShort() throws JMSException { return bytes().readShort(); }
  public int readUnsignedShort() throws JMSException { return bytes().readUnsignedShort(); }
  public char readChar() throws JMSException { return bytes().readChar(); }
  public int readInt() throws JMSException { return bytes().readInt(); }
  public long readLong() throws JMSException { return bytes().readLong(); }
  public float readFloat() throws JMSException { return bytes().readFloat(); }
  public double readDouble() throws JMSException { return bytes().readDouble(); }
  public String readUTF() throws JMSException { return bytes().readUTF(); }
  public int readBytes(byte[] value) throws JMSException { return bytes().readBytes(value); }
  public int readBytes(byte[] value, int length) throws JMSException { return bytes().readBytes(value, length); }
  public void writeBoolean(boolean value) throws JMSException { bytes().writeBoolean(value); }
  public void writeByte(byte value) throws JMSException { bytes().writeByte(value); }
  public void writeShort(short value) throws JMSException { bytes().writeShort(value); }
  public void writeChar(char value) throws JMSException { bytes().writeChar(value); }
  public void writeInt(int value) throws JMSException { bytes().writeInt(value); }
  public void writeLong(long value) throws JMSException { bytes().writeLong(value); }
  public void writeFloat(float value) throws JMSException { bytes().writeFloat(value); }
  public void writeDouble(double value) throws JMSException { bytes().writeDouble(value); }
  public void writeUTF(String value) throws JMSException { bytes().writeUTF(value); }
  public void writeBytes(byte[] value) throws JMSException { bytes().writeBytes(value); }
  public void writeBytes(byte[] value, int offset, int length) throws JMSException { bytes().writeBytes(value, offset, length); }
  public void writeObject(Object value) throws JMSException { bytes().writeObject(value); }
  public void reset() throws JMSException { bytes().reset(); }
}
