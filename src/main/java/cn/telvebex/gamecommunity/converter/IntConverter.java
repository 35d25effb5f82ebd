/*
 * Maps one int field of a model to and from text, XML and another model, and a subclass supplies
 * only setInt and getInt. Integer.parseInt throws NumberFormatException for empty, null or
 * non-numeric text. The exception is not caught here, so it reaches the caller; this differs from
 * the date converter, which falls back to null.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class IntConverter extends ValueConverter {

    public abstract void setInt(BaseModel inOut, int in);

    public abstract int getInt(BaseModel in);

    @Override
    public void parseValue(BaseModel inOut, String in) {
        setInt(inOut, Integer.parseInt(in));
    }

    @Override
    public void copyValue(BaseModel inOut, BaseModel in) {
        setInt(inOut, getInt(in));
    }

    @Override
    public void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException {
        // The element text must be a plain decimal number, such as "42"; surrounding whitespace
        // also makes parsing fail.
        setInt(inOut, Integer.parseInt(in.nextText()));
    }

    @Override
    public void writeXml(BaseModel in, XmlSerializer out) throws IOException {
        out.text(String.valueOf(getInt(in)));
    }

}
