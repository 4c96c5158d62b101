package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Converts {@link Date} objects to JSON strings and back. A JSON null is read and written as null.
 */
public final class DateJsonAdapter extends JsonAdapter<Date> {

    /**
     * Calls on one adapter instance run one at a time.
     */
    @Override
    public synchronized Date fromJson(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token. The cast only changes the type of the null result.
            return (Date) reader.nextNull();
        }
        // Any other token is read as a string and parsed as ISO 8601.
        return Iso8601Dates.parse(reader.nextString());
    }

    @Override
    public synchronized void toJson(final JsonWriter writer, final Date date)
            throws IOException {
        if (date == null)
            writer.nullValue();
        else
            writer.value(Iso8601Dates.format(date));
    }
}
