/*
 * Maps one Date field of a model to and from text, XML and another model, using the pattern
 * "yyyy-MM-dd HH:mm:ss" in UTC. A subclass supplies only setDate and getDate. Text that fails to
 * parse sets the field to null instead of raising an error. Writing skips a null date, so the
 * element is left empty; reading an empty element fails to parse and gives null again, which keeps
 * null values stable across a round trip.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class DateConverter extends ValueConverter {

    static DateFormat createFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Created once when the class loads and shared by every subclass, so changing its time zone or
     * pattern affects all date fields.
     */
    static DateFormat format = createFormat();

    public abstract void setDate(BaseModel inOut, Date in);

    public abstract Date getDate(BaseModel in);

    @Override
    public void parseValue(BaseModel inOut, String in) {
        try {
            setDate(inOut, format.parse(in));
        } catch (ParseException e) {
            setDate(inOut, (Date) null);
        }
    }

    @Override
    public void copyValue(BaseModel inOut, BaseModel in) {
        setDate(inOut, getDate(in));
    }

    @Override
    public void readXml(BaseModel inOut, XmlPullParser in) throws IOException, XmlPullParserException {
        try {
            setDate(inOut, format.parse(in.nextText()));
        } catch (ParseException e) {
            setDate(inOut, (Date) null);
        }
    }

    @Override
    public void writeXml(BaseModel in, XmlSerializer out) throws IOException {
        // A null date writes no text.
        Date time = getDate(in);
        if (time != null) {
            out.text(format.format(time));
        }
    }

}
