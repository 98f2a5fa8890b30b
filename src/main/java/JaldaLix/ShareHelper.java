package JaldaLix;

import com.obvinex.fast.vpn.R;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /**
     * Package fragments tried, in this order, when picking an app for the "mail" key.
     */
    private static final ArrayList<String> MAIL_PACKAGES = new ArrayList<>();
    /**
     * Filled once by loadTargets and shared by all callers; its entries are changed in place by
     * buildTargets.
     */
    private static List<ShareTarget> shareTargets = new ArrayList<>();
    /**
     * Keys of enabled targets, used to hide those apps from the generic chooser.
     */
    private static final List<String> targetResourceNames = new ArrayList<>();
    private static List<TargetsListener<List<ShareTarget>>> listeners = null;
    private static boolean loadingTargets;

    /**
     * Stops a second shareWithChooser call from running while one is under way.
     */
    private static boolean chooserShowing;

    static {
        MAIL_PACKAGES.add("com.android.mail");
        MAIL_PACKAGES.add("com.android.email");
        MAIL_PACKAGES.add("com.google.android.gm");
    }

    private static String formatResource(Context context, int resId, String template) {
        return context.getResources().getString(resId, template);
    }

    private static void sendSms(@NonNull Context context, String key, String message) {
        // Does nothing unless the key is exactly "sms".
        if ("sms".equals(key)) {
            Uri smsUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
            try {
                // From API 19 the intent is sent to the default SMS app when one is set; otherwise
                // the system picks a handler.
                if (Build.VERSION.SDK_INT >= 19 /* Build.VERSION_CODES.KITKAT */) {
                    String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                    if (defaultSmsPackageName != null) {
                        intent.setPackage(defaultSmsPackageName);
                    }
                    intent.putExtra("sms_body", message);
                    context.startActivity(intent);
                } else {
                    intent.putExtra("sms_body", message);
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.invite_no_sms_client, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Substring match, so a key such as a package name matches any component inside that package.
     */
    private static boolean matchesTargetResource(@NonNull String resource) {
        for (String targetResourceName : targetResourceNames) {
            if (resource.contains(targetResourceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * share the image and text to telegram.
     *
     * @param activity context used to share infos.
     * @param bitmap   bitmap taken as image to share.
     * @param title    shared item title.
     * @param content  shared item content.
     */
    public static void shareToTelegram(Activity activity, final Bitmap bitmap, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("org.telegram.messenger");
        if (bitmap != null) {
            // Writes the bitmap into the shared media store; an empty or null path falls back to a
            // text-only share.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
            if (!TextUtils.isEmpty(path)) {
                Uri imageUri = Uri.parse(path);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }

    /**
     * build intent used to share some image and text content.
     *
     * @param context  context used to build intent.
     * @param image    image uri used to share.
     * @param textText shared text.
     * @return built intent.
     */
    private static Intent buildShareIntent(Context context, Uri image, String textText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (image != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, textText);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_title));
        // Adds the flag so the intent can be started from a non-activity context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    /**
     * notify listeners of loaded targets.
     *
     * @param targets targets info;
     */
    private static void notifyListeners(List<ShareTarget> targets) {
        // No listener added yet means the result is dropped.
        if (listeners == null) {
            return;
        }
        for (TargetsListener<List<ShareTarget>> listener : listeners) {
            listener.onTargetsLoaded(targets);
        }
    }

    /**
     * unit helps to load targets info for intent sending.
     *
     * @param context context used to loaded target info.
     */
    @SuppressLint("ResourceType")
    private static synchronized void loadTargets(@NonNull final Context context) {
        int arrayId;
        // Loads only once; after the first non-empty load later calls keep the cached list.
        if ((shareTargets != null) && (shareTargets.size() > 0)) {
            return;
        }
        arrayId = R.array.invite_friends_channel_order;

        TypedArray channels = context.getResources().obtainTypedArray(arrayId);
        int size = channels.length();
        for (int i = 0; i < size; i++) {
            int resourceId = channels.getResourceId(i, 0);
            TypedArray target = context.getResources().obtainTypedArray(resourceId);
            int targetItemCount = target.length();
            // Reduces to fewer than 5 items: index 4 (enabled flag) must exist, so shorter entries
            // are skipped.
            if (targetItemCount < 4 || targetItemCount < 5) {
                continue;
            }
            // A value of 0, or a missing one, disables the entry; any non-zero value enables it.
            boolean disabled = target.getInt(4, 0) == 0;
            if (!disabled) {
                ShareTarget targetInfo = new ShareTarget();
                // Entry layout: 0 key, 1 match, 2 order, 3 description, 4 enabled, 5 optional
                // icon.
                String key = target.getString(0);
                targetResourceNames.add(key);
                targetInfo.setKey(key);
                targetInfo.setMatch(target.getString(1));
                targetInfo.setOrder((byte) target.getInt(2, 0));
                targetInfo.setDescription(target.getString(3));
                // An icon resource is read only when a sixth item exists.
                if (targetItemCount >= 6) {
                    targetInfo.setIcon(ContextCompat.getDrawable(context, target.getResourceId(5, 0)));
                }
                shareTargets.add(targetInfo);
            }
        }
    }

    /**
     * share infos to user through certain target.
     *
     * @param activity    startup activity of shared intent.
     * @param target      shared target.
     * @param imageUri    shared image uri.
     * @param bitmap      shared bitmap.
     * @param resContent  shared content info.
     * @param messageText message text used to share.
     */
    public static void shareToTarget(@NonNull Activity activity, @NonNull ShareTarget target, Uri imageUri, Bitmap bitmap, int resContent, String messageText) {
        // resolve the template taken as content template.
        String template = resolveTemplate(activity, target.getLabel(), messageText);
        // The resolved template fills the format argument of the resContent string.
        String content = formatResource(activity, resContent, template);

        // Special keys are checked before the fallback; anything else is sent to its resolved app.
        if ("copy".equals(target.getKey())) {
            copyToClipboard(activity, content);
            Toast.makeText(activity, R.string.share_copy_link_tips, Toast.LENGTH_SHORT).show();
        } else if ("more".equals(target.getKey())) {
            shareWithChooser(activity, activity.getResources().getString(R.string.share_invite_more_title), imageUri, content);
        } else if ("com.android.mms".equals(target.getKey())) {
            sendSms(activity, "sms", content);
        } else if ("com.whatsapp.ContactPicker".equals(target.getKey())) {
            shareToWhatsapp(activity, bitmap, content, content);
        } else if ("jp.naver.line.android".equals(target.getKey())) {
            shareToLine(activity, bitmap, content, content);
        } else if ("org.telegram.messenger".equals(target.getKey())) {
            shareToTelegram(activity, bitmap, content, content);
        } else {
            // general shared value.
            shareToResolved(activity, target, null, content);
        }
    }

    /**
     * share infos to line user.
     *
     * @param activity context used to start activity.
     * @param bitmap   shared bitmap resource.
     * @param title    shared item title.
     * @param content  shared content info.
     */
    public static void shareToLine(Activity activity, Bitmap bitmap, String title, String content) {
        String packageName = "jp.naver.line.android";
        String className = "jp.naver.line.android.activity.selectchat.SelectChatActivity";
        ComponentName componentName = new ComponentName(packageName, className);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (bitmap != null) {
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);

            if (!TextUtils.isEmpty(path)) {
                Uri imageUri = Uri.parse(path);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else
            intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);

        // The explicit component means only that activity can handle the share.
        intent.setComponent(componentName);

        activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }

    /**
     * build targets.
     *
     * @param context context used to build targets.
     */
    private static synchronized List<ShareTarget> buildTargets(Context context) {
        // Synchronized with loadTargets so concurrent builds see a finished list.
        loadTargets(context);
        if ((shareTargets == null) || (shareTargets.size() == 0)) {
            return null;
        }
        // Plain text share intent used only to list apps that accept ACTION_SEND text.
        final Intent referIntent = buildShareIntent(context, null, "");
        final List<ResolveInfo> resolveInfos = IntentUtils.queryActivities(context, referIntent, 0);
        List<ShareTarget> results = new ArrayList<>();
        for (ShareTarget target : shareTargets) {
            // try to resolve the not specified intent through resolve info.
            for (ResolveInfo resolveInfo : resolveInfos) {
                String componentName = getComponentName(resolveInfo);
                // For "mail" the first installed app whose component contains a known mail package
                // wins; for that key the inner break leaves only the package loop, so later
                // matches overwrite earlier ones.
                if ("mail".equals(target.getKey())) {
                    // choose the correct mail app.
                    for (String mailPackage : MAIL_PACKAGES) {
                        // Compares against the component class name, not the package name.
                        if (componentName.contains(mailPackage)) {
                            target.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                            target.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                            target.setResolveInfo(resolveInfo);
                            break;
                        }
                    }
                } else if (componentName.contains(target.getKey())) {
                    target.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                    target.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                    target.setResolveInfo(resolveInfo);
                    break;
                }
            }
            // These labels replace any label taken from a matched app.
            switch (target.getKey()) {
                case "more":
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_more));
                    break;
                case "com.android.mms":
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_mms_1));
                    break;
                case "copy":
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_copy));
                    break;
            }
            // not valid, disable it.
            if (target.getIcon() == null) {
                // still not found.
                continue;
            }
            results.add(target);
        }
        // Empty when no target has an icon; null only when nothing loaded.
        return results;
    }

    /**
     * share some info to whatsapp account.
     *
     * @param activity context used to share infos.
     * @param bitmap   bitmap taken as image to share.
     * @param title    shared item title.
     * @param content  shared item content.
     */
    private static void shareToWhatsapp(Activity activity, Bitmap bitmap, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        try {
            if (bitmap != null) {

                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
                if (!TextUtils.isEmpty(path)) {
                    Uri imageUri = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * share text info to user with resolve info.
     *
     * @param context  context used to share text info.
     * @param target   target used to share.
     * @param imageUri image uri part of intent.
     * @param textInfo text used to share.
     */
    private static void shareToResolved(@NonNull Context context, ShareTarget target, Uri imageUri, String textInfo) {
        Intent intent = buildShareIntent(context, imageUri, textInfo);
        ResolveInfo resolveInfo = target.getResolveInfo();
        // The mail package check runs only when an app was resolved.
        if (target.getKey().equals("mail") && resolveInfo != null) {
            String currentResolve = resolveInfo.activityInfo.packageName;
            for (String mailPackage : MAIL_PACKAGES) {
                if (currentResolve.contains(mailPackage)) {
                    IntentUtils.startResolved(context, intent, resolveInfo);
                    return;
                }
            }
        }
        // Without a resolved app nothing is started.
        if (resolveInfo != null) {
            IntentUtils.startResolved(context, intent, resolveInfo);
        }
    }

    /**
     * share infos to user by resolve intent.
     *
     * @param context  context used to resolve infos.
     * @param title    title to share.
     * @param uri      image uri to share info.
     * @param textText text info to share info.
     */
    private static void shareWithChooser(@NonNull Context context, String title, Uri uri, String textText) {
        // The flag is neither volatile nor synchronized, so the guard covers only sequential
        // re-entry.
        if (chooserShowing) {
            return;
        }
        chooserShowing = true;

        // retrieve applications that can accept sharing from system.
        Intent send = buildShareIntent(context, uri, textText);

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(send, 0);
        if (!resolveInfoList.isEmpty()) {

            List<Intent> mainTargetIntents = new ArrayList<>();
            List<LabeledIntent> selectedTargetIntents = new ArrayList<>();

            boolean initialized = false;

            for (ResolveInfo resolveInfo : resolveInfoList) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(send.getType());

                String targetPackageName = resolveInfo.activityInfo.packageName;

                // skip apps already offered as dedicated targets.
                if (matchesTargetResource(getComponentName(resolveInfo))) {
                    continue;
                }

                // The first remaining app becomes the chooser's main intent; the rest are extra
                // initial intents.
                if (!initialized) {
                    send.setPackage(targetPackageName);
                    initialized = true;
                }

                shareIntent.setPackage(targetPackageName);
                mainTargetIntents.add(shareIntent);

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(targetPackageName, resolveInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType(send.getType());
                // Extra intents carry only the text; any image goes only in the main intent.
                intent.putExtra(Intent.EXTRA_TEXT, textText);

                LabeledIntent labeledIntent = new LabeledIntent(intent, targetPackageName, resolveInfo.loadLabel(context.getPackageManager()), resolveInfo.icon);
                selectedTargetIntents.add(labeledIntent);
            }

            LabeledIntent[] extraIntents = selectedTargetIntents.toArray(new LabeledIntent[selectedTargetIntents.size()]);
            Intent chooserIntent = Intent.createChooser(send, title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            context.startActivity(chooserIntent);
        }
        // Reset also when nothing resolved, so later calls are not blocked.
        chooserShowing = false;
    }

    public static String resolveTemplate(Context context, String key, String link) {
        // use resource value to resolve the template.
        return NewsmongerHydrophyton_2.VestibularUnimpressibleness(context, key, link);
    }

    private static String getComponentName(ResolveInfo resolveInfo) {
        // Alias entries report the real activity, so matching uses the target class name.
        if (resolveInfo.activityInfo.targetActivity == null) {
            return resolveInfo.activityInfo.name;
        } else {
            return resolveInfo.activityInfo.targetActivity;
        }
    }

    /**
     * copy some content to clipboard of system.
     *
     * @param context     context used to copy string.
     * @param stringCopyd string copied to clipboard.
     */
    private static void copyToClipboard(@NonNull Context context, String stringCopyd) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", stringCopyd);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * build targets on a background thread and notify listeners.
     *
     * @param context context used to build targets.
     */
    public static void loadTargetsAsync(@NonNull final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unsynchronized check, so two threads started together can both load;
                // buildTargets itself is still serialized.
                if (loadingTargets) {
                    return;
                }
                loadingTargets = true;
                // Listeners run on this background thread and can receive null.
                notifyListeners(buildTargets(context));
                loadingTargets = false;
            }
        }).start();
    }

    /**
     * add a new listener to listen data.
     *
     * @param listener listener notified when targets are loaded.
     */
    public static void addListener(TargetsListener<List<ShareTarget>> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Each listener is stored once; there is no removal, so listeners live as long as the
        // class.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
