/*
 * Empty common supertype of ValueConverter, ListConverter and ReferenceConverter.
 */
package cn.telvebex.gamecommunity.converter;

public abstract class Converter {
}
