/*
 * Parses ISO 8601 text in three shapes: date only, UTC with a trailing Z, or with an explicit
 * offset. Both parse and format return java.util.Date values.
 */
package json;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** ISO 8601 dates for {@link DateJsonAdapter}: read with or without time and offset, written in UTC. */
final class Iso8601Dates {
    /**
     * Output always has milliseconds and the Z suffix, e.g. yyyy-MM-ddT00:00:00.000Z for midnight
     * UTC.
     */
    private static final DateTimeFormatter UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private Iso8601Dates() {
    }

    static Date parse(String text) {
        try {
            // Ten characters means yyyy-MM-dd with no time, read as midnight UTC.
            if (text.length() == 10) {
                return Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            }
            if (text.endsWith("Z")) {
                return Date.from(Instant.parse(text));
            }
            // Any other text must carry an offset; a time without one fails here and is rethrown
            // as IllegalArgumentException.
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Not an ISO 8601 date: " + text, e);
        }
    }

    static String format(Date date) {
        return UTC.format(date.toInstant());
    }
}
