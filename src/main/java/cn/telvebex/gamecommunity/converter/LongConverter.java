/*
 * Maps one long field of a model to and from text, XML and another model, and a subclass supplies
 * only setLong and getLong. Long.parseLong throws NumberFormatException for empty, null or
 * non-numeric text, and the exception is left for the caller to handle.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class LongConverter extends ValueConverter {

    public abstract void setLong(BaseModel inOut, long in);

    public abstract long getLong(BaseModel in);

    @Override
    public void parseValue(BaseModel inOut, String in) {
        setLong(inOut, Long.parseLong(in));
    }

    @Override
    public void copyValue(BaseModel inOut, BaseModel in) {
        setLong(inOut, getLong(in));
    }

    @Override
    public void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException {
        // Reads the element's text content as a decimal number; the value must fit in the range of
        // a long.
        setLong(inOut, Long.parseLong(in.nextText()));
    }

    @Override
    public void writeXml(BaseModel in, XmlSerializer out) throws IOException {
        out.text(String.valueOf(getLong(in)));
    }

}
