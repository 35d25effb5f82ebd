/*
 * Maps one boolean field of a model to and from text, XML and another model. A subclass supplies
 * only setBoolean and getBoolean for that field. Parsing uses Boolean.parseBoolean, so only
 * "true", in any letter case, gives true; any other text, including null, gives false. Writing
 * produces "true" or "false", which reads back unchanged.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class BooleanConverter extends ValueConverter {

    public abstract void setBoolean(BaseModel inOut, boolean in);

    public abstract boolean getBoolean(BaseModel in);

    @Override
    public void parseValue(BaseModel inOut, String in) {
        setBoolean(inOut, Boolean.parseBoolean(in));
    }

    @Override
    public void copyValue(BaseModel inOut, BaseModel in) {
        setBoolean(inOut, getBoolean(in));
    }

    @Override
    public void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException {
        // Reads the element's text content; a missing or malformed value silently becomes false
        // rather than raising an error.
        setBoolean(inOut, Boolean.parseBoolean(in.nextText()));
    }

    @Override
    public void writeXml(BaseModel in, XmlSerializer out) throws IOException {
        out.text(String.valueOf(getBoolean(in)));
    }

}
