/*
 * Contract for decoding one rectangle of an image, read from a file descriptor, into a Bitmap,
 * with a settable callback.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;

public interface RegionDecoder {
     Bitmap decodeRegion(FileDescriptor fd , Rect rect, BitmapFactory.Options options);
     void setDecodeCallback(DecodeCallback decodeListener);
     interface DecodeCallback{

     }
}
