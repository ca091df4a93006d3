/*
 * Runs runtime permission requests through EasyPermissions and reports outcomes to a
 * PermissionCallback. requestPermissions either reports success at once when every permission is
 * already held, shows a rationale dialog first, or asks the system directly. Every request here
 * uses request code 4112, and onRequestPermissionsResult forwards only results with that code back
 * to EasyPermissions. notifyPermissionsGranted and notifyPermissionsDenied take a result list plus
 * the requested list and pick which callback to fire. One static permissionDialog is shared by all
 * calls, and each new dialog closes the previous one first.
 */
package com.dallaren.android.ef.baseapp.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.baseapp.R;
import com.dallaren.android.log.LogDelegator;
import com.dallaren.android.ui.view.ResourceHelperKt;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RuntimePermissionUtil {
    /**
     * PatchProxy.proxy receives this field at the start of every static method here; when it
     * reports isSupported, the method returns early, or returns the proxied result, without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog last shown. Showing another first dismisses it; each one is a new instance, as a
     * fragment belongs to the FragmentManager of the activity it was shown in.
     */
    private static PermissionDialogFragment permissionDialog = new PermissionDialogFragment();

    /**
     * The boolean from onPermissionsResult and onRetryDenied tells whether the callback handled
     * the event, and a false return only leads to a debug log. notifyPermissionsDenied ignores the
     * value returned by onPermanentlyDenied.
     */
    public interface PermissionCallback {
        boolean onPermanentlyDenied(@NonNull List<String> list);

        boolean onPermissionsResult(@NonNull List<String> list, boolean allGranted);

        boolean onRetryDenied(@NonNull List<String> list);
    }

    public static void requestPermissions(boolean needRational, @NonNull Activity activity, @NonNull String[] permissions, @StringRes int permissionRationalRes, @StringRes int permissionDeniedRes, @NonNull PermissionCallback permissionCallback) {
        // The boolean reaches PatchProxy boxed as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(needRational ? (byte) 1 : (byte) 0), activity, permissions, new Integer(permissionRationalRes), new Integer(permissionDeniedRes), permissionCallback}, null, changeQuickRedirect, true, 573).isSupported) {
            return;
        }
        // When every permission is already held, no prompt is needed. Any open dialog is dismissed
        // and the callback gets the full list with allGranted true; its return value is not
        // checked on this path.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            LogDelegator.INSTANCE.d("ExRuntimePermissionUtil", "require " + Arrays.toString(permissions) + " but all permission is permitted, so passed!");
            if (permissionDialog.isAdded()) {
                permissionDialog.dismiss();
            }
            permissionCallback.onPermissionsResult(Arrays.asList(permissions), true);
        } else if (needRational) {
            showRationaleDialog(activity, permissions, permissionRationalRes, permissionDeniedRes, permissionCallback);
        } else {
            // EasyPermissions gets the rationale text resolved from its resource and request code
            // 4112. onRequestPermissionsResult filters on that same code, so changing one requires
            // changing the other.
            EasyPermissions.requestPermissions(activity, ResourceHelperKt.getString(permissionRationalRes), 4112, permissions);
        }
    }

    public static void showPermissionDialog(@NonNull final Activity activity, @StringRes int titleRes, @StringRes int contentRes, @StringRes int cancelRes, @StringRes int confirmRes, final android.content.DialogInterface.OnClickListener negativeClickListener, final android.content.DialogInterface.OnClickListener positiveClickListener) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(titleRes), new Integer(contentRes), new Integer(cancelRes), new Integer(confirmRes), negativeClickListener, positiveClickListener}, null, changeQuickRedirect, true, 574).isSupported) {
            return;
        }
        // The last dialog may still be attached from an earlier call, so it is closed before a
        // new one takes its place.
        if (permissionDialog.isAdded()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new PermissionDialogFragment();
        // The wrappers let either listener be null; a click on a button whose listener is null
        // does nothing here.
        permissionDialog.setDialogOptions(titleRes, contentRes, cancelRes, confirmRes, new android.content.DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 583).isSupported) {
                    return;
                }
                android.content.DialogInterface.OnClickListener onClickListener = negativeClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            }
        }, new android.content.DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 584).isSupported) {
                    return;
                }
                android.content.DialogInterface.OnClickListener onClickListener = positiveClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            }
        });
        // Only a FragmentActivity has a support FragmentManager to show the fragment in. For any
        // other Activity, the new dialog is configured and stored in permissionDialog but never
        // shown.
        if (activity instanceof FragmentActivity) {
            permissionDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ExRuntimePermissionUtil");
        }
    }

    public static void notifyPermissionsGranted(@NonNull List<String> permissions, @NonNull List<String> permissionsRequested, @NonNull PermissionCallback permissionCallback) {
        if (PatchProxy.proxy(new Object[]{permissions, permissionsRequested, permissionCallback}, null, changeQuickRedirect, true, 575).isSupported) {
            return;
        }
        // allGranted compares counts only: granting 2 of 2 requested permissions gives true, and 1
        // of 2 gives false. A true return ends here, and false leads to the log below.
        if (permissionCallback.onPermissionsResult(permissions, permissions.size() == permissionsRequested.size())) {
            return;
        }
        LogDelegator.INSTANCE.d("ExRuntimePermissionUtil", "onPermissionsGranted " + permissions + " do nothing");
    }

    public static void notifyPermissionsDenied(@NonNull List<String> permissions, @NonNull List<String> permissionsRequested, @NonNull Activity activity, @NonNull PermissionCallback permissionCallback) {
        if (PatchProxy.proxy(new Object[]{permissions, permissionsRequested, activity, permissionCallback}, null, changeQuickRedirect, true, 576).isSupported) {
            return;
        }
        // Permanent denial is checked first, so onRetryDenied is not called when any denied
        // permission can no longer be asked for.
        if (hasPermanentlyDenied(activity, permissions)) {
            permissionCallback.onPermanentlyDenied(permissions);
            return;
        }
        // Otherwise the callback may retry; a false return means it gave up, which is only logged.
        if (permissionCallback.onRetryDenied(permissions)) {
            return;
        }
        LogDelegator.INSTANCE.d("ExRuntimePermissionUtil", "onPermissionsDenied " + permissions + " but give up retry");
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, @NonNull Object... receivers) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults, receivers}, null, changeQuickRedirect, true, 577).isSupported) {
            return;
        }
        // Results with any other request code are dropped. Only results carrying 4112 reach
        // EasyPermissions, which dispatches them to the given receivers.
        if (4112 != requestCode) {
            return;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    private static boolean hasPermanentlyDenied(@NonNull Activity activity, @NonNull List<String> deniedPermissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, deniedPermissions}, null, changeQuickRedirect, true, 578);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (String perm : deniedPermissions) {
            // A permission counts as permanently denied when it is not held and no rationale
            // should be shown. The first such permission makes the method return true. An empty
            // list, or one where every entry is held or still wants a rationale, gives false.
            // Example: [CAMERA] not held with rationale false gives true.
            if (!EasyPermissions.hasPermissions(activity, perm) && !shouldShowRationale(activity, perm)) {
                LogDelegator.INSTANCE.w("ExRuntimePermissionUtil", "hasPermNeverAskAgain " + perm);
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Activity activity, String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permission}, null, changeQuickRedirect, true, 579);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A PermissionActivity can supply its own answer; any other activity asks ActivityCompat.
        if (activity instanceof PermissionActivity) {
            return ((PermissionActivity) activity).isRationaleRequired(permission);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private static void showRationaleDialog(final Activity activity, final String[] permissions, @StringRes int permissionRationalRes, @StringRes int permissionDeniedRes, final PermissionCallback permissionCallback) {
        if (PatchProxy.proxy(new Object[]{activity, permissions, new Integer(permissionRationalRes), new Integer(permissionDeniedRes), permissionCallback}, null, changeQuickRedirect, true, 580).isSupported) {
            return;
        }
        // The rationale resource becomes the dialog title and the denied resource its content,
        // with the cancel and confirm labels taken from string resources.
        showPermissionDialog(activity, permissionRationalRes, permissionDeniedRes, R.string.ef_uikit_global_cancel, R.string.global_confirm, new android.content.DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 585).isSupported) {
                    return;
                }
                // Cancel closes the dialog and offers the callback a retry with all requested
                // permissions; a false return is only logged.
                dialog.dismiss();
                if (permissionCallback.onRetryDenied(Arrays.asList(permissions))) {
                    return;
                }
                LogDelegator.INSTANCE.d("ExRuntimePermissionUtil", "onRationalClick Negative" + Arrays.asList(permissions) + " do nothing");
            }
        }, new android.content.DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 586).isSupported) {
                    return;
                }
                // Confirm closes the dialog before making the system request under code 4112, so
                // the result comes back through onRequestPermissionsResult.
                dialog.dismiss();
                EasyPermissions.requestPermissions(activity, "", 4112, permissions);
            }
        });
    }

    public static void openAppSettings(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 582).isSupported) {
            return;
        }
        // Opens the system details page for this app, addressed by a package URI built from the
        // activity's package name. The user can change permissions there.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
