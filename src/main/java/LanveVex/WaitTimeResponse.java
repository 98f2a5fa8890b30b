/*
 * Parses a JSON object from a Reader into an immutable holder of one wait time in milliseconds,
 * backed by WaitTimeResponseValue. Only the nextRequestWaitMillis field is used, other fields are
 * skipped, and the JsonReader is closed in a finally block on every path.
 */
package LanveVex;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class WaitTimeResponse {
    static WaitTimeResponse create(long nextRequestWaitMillis) {
        return new LanveVex.WaitTimeResponseValue(nextRequestWaitMillis);
    }

    @NonNull
    public static WaitTimeResponse fromJson(@NonNull Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // The value may arrive as a JSON string or a number, so "5000" and 5000 both
                    // yield 5000. A non-numeric string makes Long.parseLong throw
                    // NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return WaitTimeResponse.create(Long.parseLong(jsonReader.nextString()));
                    }
                    return WaitTimeResponse.create(jsonReader.nextLong());
                } else {
                    jsonReader.skipValue();
                }
            }
            // Reached when the object ends without the field, including an empty object {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public abstract long nextRequestWaitMillis();
}
