/*
 * Static wrappers that pass their arguments unchanged to Drawable and TypedArray. IO and XML
 * parsing errors are passed through to the caller.
 */
package IxviNor;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableUtils {
  public static void inflate(@NonNull Drawable drawable, @NonNull Resources r, @NonNull
      XmlPullParser parser, @NonNull AttributeSet attrs, Resources.Theme theme) throws
      IOException, XmlPullParserException {
    drawable.inflate(r, parser, attrs, theme);
  }

  /**
   * Returns the configuration-change mask of the attribute values held in the TypedArray.
   */
  public static int changingConfigurations(@NonNull TypedArray a) {
    return a.getChangingConfigurations();
  }

  /**
   * Expects the parser to be positioned at the drawable's start element, as createFromXmlInner
   * requires.
   */
  @NonNull
  public static Drawable createFromXml(@NonNull Resources r, @NonNull XmlPullParser parser,
      @NonNull AttributeSet attrs, Resources.Theme theme) throws IOException,
      XmlPullParserException {
    return Drawable.createFromXmlInner(r, parser, attrs, theme);
  }
}
