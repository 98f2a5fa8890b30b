/*
 * Supplies the store's parts on demand: a codec, a Gson serializer, and a cipher built from the
 * context. The provider creates each one on first request and reuses it after that. A cipher whose
 * init fails is not kept.
 */
package TelreTor;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class StorageProvider
{
    private Context mContext;

    private RenriVik.TypeCodec mFormatter;
    private GeochemistsSapsap.ValueSerializer mSerializer;
    private VelneRia.Encryptor mCipher;

    /**
     * @param context 尽量使用application context
     */
    public StorageProvider(Context context) {
        mContext = context;
    }

    public RenriVik.TypeCodec getFormatter() {
        if (mFormatter == null) {
            mFormatter = new RenriVik.DefaultTypeCodec();
        }
        return mFormatter;
    }

    public GeochemistsSapsap.ValueSerializer getSerializer() {
        if (mSerializer == null) {
            // serializeNulls makes Gson write null fields instead of leaving them out.
            mSerializer = new GeochemistsSapsap.GsonValueSerializer(new GsonBuilder().serializeNulls().create());
        }
        return mSerializer;
    }

    public VelneRia.Encryptor getCipher() {
        if (mCipher == null) {
            // The cipher is built from the stored context, so that context should be the
            // application context.
            mCipher = new VelneRia.ConcealEncryptor(mContext);
            // A failed init clears mCipher and returns null; later calls retry.
            if (!mCipher.init()) {
                mCipher = null;
                return null;
            }
        }
        return mCipher;
    }

    public Context getContext() {
        return mContext;
    }
}
