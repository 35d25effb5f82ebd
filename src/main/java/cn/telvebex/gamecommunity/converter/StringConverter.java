/*
 * Maps one String field of a model to and from text, XML and another model, and a subclass
 * supplies only setString and getString. parseValue stores the literal text "null" as an empty
 * string, while other input, including a null reference, is stored as it is. readXml does not
 * apply that mapping, so "null" inside XML is kept literally.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class StringConverter extends ValueConverter {

    public abstract void setString(BaseModel inOut, String in);

    public abstract String getString(BaseModel in);

    @Override
    public void parseValue(BaseModel inOut, String in) {
        if (!"null".equals(in)) {
            setString(inOut, in);
        } else {
            setString(inOut, "");
        }
    }

    @Override
    public void copyValue(BaseModel inOut, BaseModel in) {
        setString(inOut, getString(in));
    }

    @Override
    public void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException {
        setString(inOut, in.nextText());
    }

    @Override
    public void writeXml(BaseModel in, XmlSerializer out) throws IOException {
        // A null string writes no text, and reading that empty element back gives "" rather than
        // null.
        String str = getString(in);
        if (str != null) {
            out.text(str);
        }
    }

}
