package cn.telvebex.gamecommunity.util;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.DescriptorRegistry;
import cn.telvebex.gamecommunity.converter.Converter;
import cn.telvebex.gamecommunity.converter.ListConverter;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;
import cn.telvebex.gamecommunity.converter.ValueConverter;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds Record trees from a pull parser. Element names pick descriptors and converters, and each
 * object ends at the first end tag whose name matches its own start tag.
 */
public class XmlInflater {

    private XmlPullParser parser;

    public XmlInflater(XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * Walks every event to the end of the document. Each top-level start tag is parsed through its
     * matching end tag, so with several roots only the last one is returned, and an empty document
     * yields null.
     */
    public Object readRoot() throws IOException, XmlPullParserException {
        int type = parser.getEventType();
        BaseModel obj = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                String name = parser.getName();
                FieldDescriptor descriptor = DescriptorRegistry.findDescriptorByName(name);
                if (descriptor == null) {
                    throw new XmlPullParserException("Unknown toplevel class '" + name + "'.");
                }
                obj = parseObjectBody(descriptor);
            }
            type = parser.next();
        }
        return obj;
    }

    private BaseModel parseObject(FieldDescriptor descriptor) throws IOException, XmlPullParserException {
        return parseObjectBody(descriptor);
    }

    /**
     * Called with the parser on the object's start tag, which it skips first, so that tag's own
     * attributes are not read. Child tags map to fields by name. Unmatched tags consume nothing,
     * so their children are still looked up against this descriptor.
     */
    private BaseModel parseObjectBody(FieldDescriptor descriptor) throws IOException, XmlPullParserException {
        BaseModel obj = descriptor.createRecord();
        String startName = parser.getName();
        int next = parser.next();
        while (next != XmlPullParser.END_DOCUMENT) {
            switch (next) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // parse attribute
                    if (parser.getAttributeCount() > 0) {
                        // Attributes on a child tag are set on this record before the tag itself
                        // is dispatched, including on reference and list tags. Each attribute
                        // converter must be a ValueConverter.
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            Converter c = (Converter) descriptor.getConverters().get(attrName);
                            if (c != null) {
                                ((ValueConverter) c).parseValue(obj, parser.getAttributeValue(i));
                            }
                        }
                    }

                    Converter container = (Converter) descriptor.getConverters().get(tagName);
                    if (container instanceof ValueConverter) {
                        ((ValueConverter) container).readXml(obj, parser);
                    } else if (container instanceof ReferenceConverter) {
                        ReferenceConverter refC = (ReferenceConverter) container;
                        // A reference whose class has no descriptor is logged and its tag left
                        // unconsumed, so its children fall through to this loop.
                        FieldDescriptor fd = DescriptorRegistry.findDescriptor(refC.getValueClass());
                        if (fd != null) {
                            refC.setValue(obj, parseObject(fd));
                        } else {
                            CommonUtil.logMessage("XmlResourceParser", "unknown " + refC.getValueClass());
                        }
                    } else if (container instanceof ListConverter) {
                        ((ListConverter) container).writeList(obj, parseList());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (startName.equals(parser.getName())) {
                        return obj;
                    }
                    break;
            }
            next = parser.next();
        }
        return obj;
    }

    private BaseModel parseNestedObject(FieldDescriptor descriptor) throws IOException, XmlPullParserException {
        return parseObjectLenient(descriptor);
    }

    private ArrayList parseList() throws IOException, XmlPullParserException {
        return parseListBody();
    }

    /**
     * Every start tag directly inside the list becomes one element, and parseElement consumes it
     * through its end tag. An element name without a descriptor aborts the whole parse.
     */
    private ArrayList parseListBody() throws IOException, XmlPullParserException {
        ArrayList list = new ArrayList();
        String startName = parser.getName();
        int next = parser.next();
        while (next != XmlPullParser.END_DOCUMENT) {
            switch (next) {
                case XmlPullParser.START_TAG:
                    list.add(parseElement());
                    break;
                case XmlPullParser.END_TAG:
                    if (startName.equals(parser.getName())) return list;
                    break;
            }
            next = parser.next();
        }
        return list;
    }

    private BaseModel parseElement() throws IOException, XmlPullParserException {
        String tagName = parser.getName();
        FieldDescriptor descriptor = DescriptorRegistry.findDescriptorByName(tagName);
        if (descriptor == null) {
            throw new XmlPullParserException("Don't know class '" + tagName + "'.");
        }
        return parseNestedObject(descriptor);
    }

    /**
     * Unlike parseObjectBody, the current start tag is processed too, so a list element's own
     * attributes are applied to the element itself.
     */
    private BaseModel parseObjectLenient(FieldDescriptor descriptor) throws IOException, XmlPullParserException {
        BaseModel obj = descriptor.createRecord();
        String startName = parser.getName();
        // starts at the current event instead of advancing first
        int type = parser.getEventType();
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // parse attribute
                    if (parser.getAttributeCount() > 0) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            Converter c = (Converter) descriptor.getConverters().get(attrName);
                            if (c != null) {
                                ((ValueConverter) c).parseValue(obj, parser.getAttributeValue(i));
                            }
                        }
                    }

                    Converter container = (Converter) descriptor.getConverters().get(tagName);
                    if (container != null) {
                        if (container instanceof ValueConverter) {
                            ((ValueConverter) container).readXml(obj, parser);
                        } else if (container instanceof ReferenceConverter) {
                            ReferenceConverter refC = (ReferenceConverter) container;
                            FieldDescriptor fd = DescriptorRegistry.findDescriptor(refC.getValueClass());
                            if (fd != null) {
                                refC.setValue(obj, parseObject(fd));
                            } else {
                                CommonUtil.logMessage("XmlResourceParser", "unknown " + refC.getValueClass());
                            }
                        } else if (container instanceof ListConverter) {
                            ((ListConverter) container).writeList(obj, parseList());
                        } else {
                            CommonUtil.logMessage("XmlResourceParser", "Totally don't know what to do about this attribute");
                            parser.next();
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (startName.equals(parser.getName())) {
                        return obj;
                    }
                    break;
            }
            type = parser.next();
        }
        return obj;
    }
}
