/*
 * Parses duration text into a separate count for each unit and adds those counts to a point in
 * time. The constructor uses the ISO parser when the text starts with P or p and the word parser
 * otherwise. Both parsers add into the same fields, so repeated units sum ("1 hour 1 hour" is two
 * hours), and weeks become seven days each. computeDate applies years, months and days on a
 * Calendar, then adds hours, minutes and seconds as fixed milliseconds; convertToSeconds builds on
 * it.
 */
package com.bea.wlw.runtime.core.util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * A span of time as written in annotations and settings: a list of "number unit" pairs such as
 * "1 day", "30 seconds" or "1 hour 30 minutes" (units years, months, days, hours, minutes,
 * seconds, singular or plural, or their first letters), or an ISO 8601 duration such as
 * "P1DT2H". Years and months are calendar units, so the length in seconds depends on the date
 * they are added to.
 */
public class Duration implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each unit is kept apart and never normalized, so "90 minutes" and "1 hour 30 minutes" fill
     * different fields.
     */
    private int _years;
    private int _months;
    private int _days;
    private int _hours;
    private int _minutes;
    /**
     * Only seconds are a long; counts parsed for the other units are cast to int when added.
     */
    private long _seconds;

    /** A zero duration. */
    public Duration() {
    }

    public Duration(long seconds) {
        _seconds = seconds;
    }

    public Duration(String text) {
        if (text == null) {
            throw new IllegalArgumentException("null duration");
        }
        String s = text.trim();
        if (s.length() > 0 && (s.charAt(0) == 'P' || s.charAt(0) == 'p')) {
            parseIso(s, text);
        } else {
            parseWords(s, text);
        }
    }

    private void parseWords(String s, String text) {
        // Spaces, tabs, line breaks and commas all separate tokens, so "1 hour, 30 minutes" parses
        // the same as "1 hour 30 minutes".
        StringTokenizer st = new StringTokenizer(s, " \t\r\n,");
        if (!st.hasMoreTokens()) {
            throw new IllegalArgumentException("empty duration: \"" + text + "\"");
        }
        while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            // a number may be followed by its unit without a space: "30s"
            int i = 0;
            while (i < tok.length() && Character.isDigit(tok.charAt(i))) {
                i++;
            }
            if (i == 0) {
                throw new IllegalArgumentException("number expected in duration \"" + text + "\": " + tok);
            }
            // Only plain digits count as the number, so a sign or decimal point fails. "-5 s" has
            // no leading digit, and "1.5 h" leaves ".5" as an unknown unit.
            long n = Long.parseLong(tok.substring(0, i));
            String unit = tok.substring(i);
            if (unit.length() == 0) {
                if (!st.hasMoreTokens()) {
                    throw new IllegalArgumentException("unit expected in duration \"" + text + "\"");
                }
                unit = st.nextToken();
            }
            add(n, unit.toLowerCase(), text);
        }
    }

    private void add(long n, String unit, String text) {
        // Units are tried in this order, and long spellings match by prefix. "mo" and "month…"
        // mean months, while "m" and "min…" mean minutes, so a bare "m" is minutes.
        if (unit.equals("y") || unit.startsWith("year")) {
            _years += (int) n;
        } else if (unit.equals("mo") || unit.startsWith("month")) {
            _months += (int) n;
        } else if (unit.equals("w") || unit.startsWith("week")) {
            _days += (int) (7 * n);
        } else if (unit.equals("d") || unit.startsWith("day")) {
            _days += (int) n;
        } else if (unit.equals("h") || unit.startsWith("hour") || unit.equals("hr") || unit.equals("hrs")) {
            _hours += (int) n;
        } else if (unit.equals("m") || unit.startsWith("min")) {
            _minutes += (int) n;
        } else if (unit.equals("s") || unit.startsWith("sec")) {
            _seconds += n;
        } else {
            throw new IllegalArgumentException("unknown unit in duration \"" + text + "\": " + unit);
        }
    }

    /**
     * Reads one number-and-letter pair at a time after the P; a T switches to time units, which is
     * how M means months before T and minutes after it. For "P1DT2H": 1 D adds a day, T sets time,
     * and 2 H adds two hours.
     */
    private void parseIso(String s, String text) {
        boolean time = false;
        int i = 1;
        // A bare "P" has nothing after it and is refused.
        if (i >= s.length()) {
            throw new IllegalArgumentException("empty duration: \"" + text + "\"");
        }
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == 'T' || c == 't') {
                time = true;
                i++;
                continue;
            }
            int start = i;
            while (i < s.length() && Character.isDigit(s.charAt(i))) {
                i++;
            }
            // A letter with no digits before it, or digits at the end of the text with no unit
            // letter (as in "P5"), is refused.
            if (i == start || i >= s.length()) {
                throw new IllegalArgumentException("bad duration: \"" + text + "\"");
            }
            long n = Long.parseLong(s.substring(start, i));
            char u = Character.toUpperCase(s.charAt(i++));
            if (u == 'Y' && !time) {
                _years += (int) n;
            } else if (u == 'M' && !time) {
                _months += (int) n;
            } else if (u == 'W' && !time) {
                _days += (int) (7 * n);
            } else if (u == 'D' && !time) {
                _days += (int) n;
            } else if (u == 'H' && time) {
                _hours += (int) n;
            } else if (u == 'M' && time) {
                _minutes += (int) n;
            } else if (u == 'S' && time) {
                _seconds += n;
            } else {
                throw new IllegalArgumentException("bad duration: \"" + text + "\"");
            }
        }
    }

    public int getYears() { return _years; }
    public int getDays() { return _days; }
    public int getHours() { return _hours; }
    public int getMinutes() { return _minutes; }
    public long getSeconds() { return _seconds; }

    /**
     * True only when every field is 0, which is the state the no-argument constructor leaves.
     */
    public boolean isZero() {
        return _years == 0 && _months == 0 && _days == 0 && _hours == 0 && _minutes == 0 && _seconds == 0;
    }

    /**
     * The time this duration after base, in milliseconds; a base of -1 means now.
     */
    public long computeDate(long base) {
        if (base == -1) {
            base = System.currentTimeMillis();
        }
        // Years, then months, then days go through Calendar, so month lengths, leap years and the
        // default time zone's rules apply. Adding one month to a 31st lands on the last day of the
        // next month.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(base);
        c.add(Calendar.YEAR, _years);
        c.add(Calendar.MONTH, _months);
        c.add(Calendar.DATE, _days);
        long t = c.getTimeInMillis();
        // The time units are fixed lengths: 1 hour 30 minutes adds 1000 × (3600 + 1800) =
        // 5,400,000 ms, whatever the date.
        return t + 1000L * (_hours * 3600L + _minutes * 60L + _seconds);
    }

    /** The date this duration after base; a null base means now. */
    public Date computeDate(Date base) {
        return new Date(computeDate(base == null ? -1 : base.getTime()));
    }

    /** The length in seconds, counted from base (null means now) for the calendar units. */
    public long convertToSeconds(Date base) {
        long start = base == null ? System.currentTimeMillis() : base.getTime();
        // Integer division drops leftover milliseconds. "1 day" gives 86400 unless the default
        // time zone shifts its clocks during that day.
        return (computeDate(start) - start) / 1000L;
    }

    public String toString() {
        // "1 day" prints as "0y0m1dt0h0m0s".
        return _years + "y" + _months + "m" + _days + "dt" + _hours + "h" + _minutes + "m" + _seconds + "s";
    }

    public boolean equals(Object o) {
        if (!(o instanceof Duration)) {
            return false;
        }
        Duration d = (Duration) o;
        // Fields are compared one by one, so equality follows the written units, not the length:
        // "60 seconds" differs from "1 minute".
        return _years == d._years && _months == d._months && _days == d._days && _hours == d._hours
                && _minutes == d._minutes && _seconds == d._seconds;
    }

    public int hashCode() {
        // Mixes all six fields into one number, so equal durations get equal hashes.
        return (int) (((((_years * 13 + _months) * 31 + _days) * 24 + _hours) * 60 + _minutes) * 60 + _seconds);
    }
}
