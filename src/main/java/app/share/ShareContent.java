/*
 * Immutable Parcelable value holding a title, a description, a Uri and two
 * ShareMessengerActionButton models. Instances come only from a Parcel through CREATOR and the
 * package-private constructor, and writeToParcel writes the same five fields back in the same
 * order.
 */
package app.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareMessengerActionButton;

@Deprecated
public final class ShareContent implements Parcelable {
    /**
     * Android uses this to rebuild instances and to size typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<ShareContent> CREATOR =
            new Parcelable.Creator<ShareContent>() {
                @Override
                public ShareContent createFromParcel(Parcel in) {
                    return new ShareContent(in);
                }

                @Override
                public ShareContent[] newArray(int size) {
                    return new ShareContent[size];
                }
            };
    private final String title;
    private final String description;
    private final Uri uri;
    private final ShareMessengerActionButton primaryModel;
    private final ShareMessengerActionButton secondaryModel;

    /**
     * Fields must be read in exactly the order writeToParcel writes them: title, description, uri,
     * primary, secondary. Otherwise every value after the first mismatch is misread.
     */
    ShareContent(Parcel in) {
        title = in.readString();
        description = in.readString();
        // Each Parcelable is read with its own class's loader so the parcel can instantiate the
        // right type.
        uri = in.readParcelable(Uri.class.getClassLoader());
        primaryModel = in.readParcelable(ShareMessengerActionButton.class.getClassLoader());
        secondaryModel = in.readParcelable(ShareMessengerActionButton.class.getClassLoader());
    }

    public ShareMessengerActionButton getSecondaryModel() {
        return secondaryModel;
    }


    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }


    public ShareMessengerActionButton getPrimaryModel() {
        return primaryModel;
    }

    public Uri getUri() {
        return uri;
    }


    public String getDescription() {
        return description;
    }


    public String getTitle() {
        return title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // The caller's flags are passed on to each nested Parcelable unchanged.
        dest.writeParcelable(uri, flags);
        dest.writeParcelable(primaryModel, flags);
        dest.writeParcelable(secondaryModel, flags);
    }
}
