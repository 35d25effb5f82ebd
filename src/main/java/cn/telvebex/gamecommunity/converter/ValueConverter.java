/*
 * Defines the operations shared by the single-value converters. parseValue sets the field from
 * text, copyValue copies the field from one model to another, and readXml reads the current
 * element's text. writeXml emits only text content, so the caller writes the enclosing tags.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class ValueConverter extends Converter {

    public abstract void parseValue(BaseModel inOut, String in);

    public abstract void copyValue(BaseModel inOut, BaseModel in);

    public abstract void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException;

    public abstract void writeXml(BaseModel in, XmlSerializer out) throws IOException;

}
