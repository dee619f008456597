/*
 * Formats doubles with a fixed number of decimals and parses number strings written with either
 * '.' or ',' as the decimal separator. All state is static: df holds the output pattern, while
 * format and newSymbols are changed in place on each fallback parse.
 */
package jmaf.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class MessageFormatUtils {
	private static NumberFormat df = DecimalFormat.getInstance(Locale.ENGLISH);
	private static DecimalFormatSymbols newSymbols = new DecimalFormatSymbols();
	private static DecimalFormat format = (DecimalFormat)DecimalFormat.getInstance();

	private static boolean first = true;
	
	/**
	 * The first call applies 3 decimals and replaces any width set earlier through
	 * setDecimalDigits. df uses English symbols, so 2.5 becomes "2.500" and 1.23456 becomes
	 * "1.235".
	 */
	public static String parseDouble(Double value) {
		if (first) {
			setDecimalDigits(3); // default setting
			first = false;
		}
		
		return df.format(value);
	}
	
	/**
	 * Console check that prints the parse result for sample strings in both separator styles.
	 */
	public static void main(String[] args) throws ParseException {
		System.out.println(getDoubleIgnoreSeparator("2.5"));
		System.out.println(getDoubleIgnoreSeparator("2,5"));
		System.out.println(getDoubleIgnoreSeparator("2.5f"));
		System.out.println(getDoubleIgnoreSeparator("2,5f"));
		System.out.println(getDoubleIgnoreSeparator("132.5432"));
		System.out.println(getDoubleIgnoreSeparator("432,53213"));
		System.out.println(getDoubleIgnoreSeparator("212.54435f"));
		System.out.println(getDoubleIgnoreSeparator("4232,05f"));
		System.out.println(getDoubleIgnoreSeparator("0"));
		System.out.println(getDoubleIgnoreSeparator("0"));
		System.out.println(getDoubleIgnoreSeparator("0"));
		System.out.println(getDoubleIgnoreSeparator("0,2"));
		System.out.println(getDoubleIgnoreSeparator("0.54435f"));
		System.out.println(getDoubleIgnoreSeparator(",05f"));
	}
	
	/** 
	 * Zwraca Double ze stringa, która niezależnie od separatora dziesiętnego
	 * (kropka lub przecinek) tworzy Doble.
	 * 
	 * @param doubleString - string z liczbą double
	 * @return Double z podanego stringa
	 */
	@SuppressWarnings("boxing") 
	public static Double getDoubleIgnoreSeparator(final String doubleString){
		// Double.parseDouble accepts '.' forms, including a trailing f as in "2.5f"; only strings
		// it rejects, such as "2,5", reach the locale parser.
		try{
			return Double.parseDouble(doubleString);
		}catch (NumberFormatException e) {
			// DecimalFormat.parse reads the longest valid prefix and ignores any text after it,
			// such as a trailing f.
			newSymbols.setDecimalSeparator(',');
			format.setDecimalFormatSymbols(newSymbols);
			try {
				Number number = format.parse(doubleString);
				// parse returns a Long for whole values: without a '.' that is the value, else the
				// cast rejects it, so the '.' attempt runs next.
				return doubleString.indexOf('.') < 0 ? number.doubleValue() : (Double)number;
			} catch (ParseException e1) {
				// The error is reported through CommonTools.log, which needs setLog to have run,
				// and then the '.' attempt follows.
				CommonTools.log(e1);
			} catch (ClassCastException e1) {
				// do nothing
			} 

			// Second attempt uses '.' as the separator; if it also fails, the string is rejected
			// with a RuntimeException that names it.
			newSymbols.setDecimalSeparator('.');
			format.setDecimalFormatSymbols(newSymbols);
			try {
				return format.parse(doubleString).doubleValue();
			} catch (ParseException e1) {
				throw new RuntimeException("Error occured while parsing '" + doubleString + "'");
			} 
		}
	}
	
	public static void setDecimalDigits(int decimalDigits) {
		// Builds the pattern "0." followed by decimalDigits zeros, so 2 gives "0.00". A negative
		// count throws NegativeArraySizeException.
		char[] chars = new char[decimalDigits];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = '0';
		}

		if (df instanceof DecimalFormat) {
			((DecimalFormat)df).applyPattern("0." + new String(chars));
		}
	}
}
