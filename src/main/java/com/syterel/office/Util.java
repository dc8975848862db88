/*
 * Static helpers for package XML: escaping text, trimming and building part paths, parsing and
 * formatting W3CDTF dates, percent-encoding relationship targets and drawing non-negative random
 * ints.
 */
package com.syterel.office;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class Util
{
	public static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/**
	 * Tried from most precise to least. Each pattern must consume the whole text, so a shorter
	 * pattern cannot accept a longer date by reading only its start.
	 */
	private static final String[] DATE_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd" };

	private static final Random random = new Random();

	private Util()
	{
		
	}

	/**
	 * Escapes the five XML special characters for text and attribute values.
	 */
	public static String encodeEscapeCharacters(String value)
	{
		// & is replaced first so the ampersands in the entities added after it are not escaped
		// again: "<" becomes "&lt;", not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Removes every leading and trailing occurrence of token, so trim("../a.xml", ".") gives
	 * "/a.xml".
	 */
	public static String trim(String value, String token)
	{
		String result = value;

		while (result.startsWith(token))
		{
			result = result.substring(token.length());
		}

		while (result.endsWith(token))
		{
			result = result.substring(0, result.length() - token.length());
		}

		return result;
	}

	/**
	 * "word/charts/chart1.xml" gives "word/charts/_rels/chart1.xml.rels".
	 */
	public static String getRelationshipFilePath(String partPath)
	{
		// With no slash the index is -1, so "a.xml" gives "_rels/a.xml.rels".
		int index = partPath.lastIndexOf("/");

		return partPath.substring(0, index + 1) + "_rels/" + partPath.substring(index + 1) + ".rels";
	}

	/**
	 * Reads a W3CDTF date such as 2024-01-02T03:04:05Z or 2024-01-02T11:04:05+08:00; a date alone
	 * is taken as UTC midnight. Text that is not such a date gives null.
	 */
	public static Date parseDate(String value)
	{
		Date date = null;
		String text = value.trim();

		if (text.endsWith("Z"))
		{
			// A trailing Z becomes +0000, the numeric offset form that the patterns' Z letter
			// expects.
			text = text.substring(0, text.length() - 1) + "+0000";
		}
		else if (text.length() > 10 && (text.charAt(text.length() - 6) == '+' || text.charAt(text.length() - 6) == '-'))
		{
			// Drops the colon from a ±hh:mm offset, so "+08:00" becomes "+0800". The length > 10
			// test keeps a bare date such as "2024-01-02", whose sixth-last character is '-', from
			// being altered.
			text = text.substring(0, text.length() - 3) + text.substring(text.length() - 2);
		}

		for (int i = 0; i < DATE_FORMATS.length && date == null; i++)
		{
			SimpleDateFormat format = new SimpleDateFormat(DATE_FORMATS[i], Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Non-lenient, so an out-of-range field such as month 13 fails instead of rolling
			// over.
			format.setLenient(false);

			try
			{
				ParsePosition position = new ParsePosition(0);
				// This overload returns null on failure instead of throwing; the ParseException
				// below is thrown only for text left over after a match, and it resets date so the
				// next pattern is tried.
				date = format.parse(text, position);

				if (position.getIndex() != text.length())
				{
					throw new ParseException(text, position.getIndex());
				}
			}
			catch (ParseException e)
			{
				date = null;
			}
		}

		return date;
	}

	/**
	 * Writes the date in UTC as yyyy-MM-ddTHH:mm:ssZ; milliseconds are dropped.
	 */
	public static String toUniversalTime(Date date)
	{
		// Builds a new formatter on each call, set to UTC, with Z written as a literal suffix.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));

		return format.format(date);
	}

	public static int getNextRandom()
	{
		// The result ranges from 0 to Integer.MAX_VALUE - 1, so it is never negative.
		return random.nextInt(Integer.MAX_VALUE);
	}

	/**
	 * Percent-encodes (as UTF-8) every character of a relationship target that is not a letter,
	 * digit, '/', '-', '.', '_' or '~', so "media/a b.png" gives "media/a%20b.png".
	 */
	public static String replaceFileNameEscapeCharacters(String target)
	{
		StringBuilder result = new StringBuilder();

		for (byte b : target.getBytes(StandardCharsets.UTF_8))
		{
			// Works byte by byte on the UTF-8 form. Every byte of a non-ASCII character is 0x80 or
			// above, so "é" becomes "%C3%A9". '%' itself becomes "%25", so a target that is
			// already encoded gets encoded again.
			char c = (char) (b & 0xFF);

			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/-._~".indexOf(c) >= 0)
			{
				result.append(c);
			}
			else
			{
				result.append(String.format("%%%02X", b & 0xFF));
			}
		}

		return result.toString();
	}
}
