/*
 * Shows a modal dialog that displays a Base64-encoded captcha image, collects the typed answer and
 * reports either the answer or a dismissal through a listener. showDialog wraps the caller's
 * CaptchaDialogs callback in a CaptchaListener, and createDialog builds the dialog from the
 * initial image, error text and id. show() then drives onCreate, which inflates the views and
 * binds the stored image, and onStart, which wires the buttons and cancel handling. The refresh
 * button asks the account API for a new image under the same id, and the callback rebinds it
 * through updateCaptcha.
 */
package com.dallaren.android.ef.login.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.account.a.a.BaseApiResponse;
import com.bytedance.sdk.account.a.AccountApi;
import com.bytedance.sdk.account.e.a.CaptchaData;
import com.bytedance.sdk.account.e.b.a.RefreshCaptchaCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.login.R;

public class InputCaptchaDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelButton;
    private TextView confirmButton;
    private EditText captchaEdit;
    private TextView errorText;
    private View changeButton;
    private ImageView captchaView;
    /**
     * Receives confirm and dismiss events. When it is null, confirm just closes the dialog and
     * notifyDismiss does nothing.
     */
    private CaptchaListener listener;
    private String captchaImageData;
    /**
     * Overwritten by every bindCaptcha call; the confirm handler reports this id and a refresh
     * requests a new image for it.
     */
    private int captchaId;
    /**
     * Holds the callback of the latest refresh request; each refresh replaces it.
     */
    RefreshCaptchaCallback captchaRequestCallback;
    private View promptView;
    AccountApi accountManager;
    /**
     * Initial error text, read only by the first bind in onCreate; later updates do not change it.
     */
    String errMsg;

    public interface CaptchaListener {
        void onConfirm(String captcha, int captchaId);

        void onDismiss();
    }

    /**
     * Most methods here start with the patch proxy check: when it reports isSupported, the body is
     * skipped and any return value comes from proxy.result. The null checks on captchaCallback2
     * mean a null callback still gives a working dialog that reports nowhere.
     */
    static void showDialog(Activity activity, String str, String str2, int i, final CaptchaDialogs.CaptchaCallback captchaCallback2) {
        if (!PatchProxy.proxy(new Object[]{activity, str, str2, new Integer(i), captchaCallback2}, null, changeQuickRedirect, true, 5221).isSupported) {
            createDialog(activity, str, str2, i, new CaptchaListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.dallaren.android.ef.login.captcha.InputCaptchaDialog.CaptchaListener
                public void onConfirm(String str, int i) {
                    CaptchaDialogs.CaptchaCallback captchaCallback;
                    if (!PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 5233).isSupported && (captchaCallback = captchaCallback2) != null) {
                        captchaCallback.onSubmit(str);
                    }
                }

                @Override // com.dallaren.android.ef.login.captcha.InputCaptchaDialog.CaptchaListener
                public void onDismiss() {
                    CaptchaDialogs.CaptchaCallback captchaCallback;
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5234).isSupported && (captchaCallback = captchaCallback2) != null) {
                        captchaCallback.onDismiss();
                    }
                }
            }).show();
        }
    }

    /**
     * Builds the dialog without showing it, and attaches the listener before any button can be
     * pressed.
     */
    private static InputCaptchaDialog createDialog(@NonNull Context context, String str, String str2, int i, CaptchaListener captchaListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, str2, new Integer(i), captchaListener}, null, changeQuickRedirect, true, 5222);
        if (proxy.isSupported) {
            return (InputCaptchaDialog) proxy.result;
        }
        InputCaptchaDialog inputCaptchaDialog = new InputCaptchaDialog(context, str, str2, i);
        inputCaptchaDialog.setListener(captchaListener);
        return inputCaptchaDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5223).isSupported) {
            super.onCreate(bundle);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_input_captcha, (ViewGroup) null);
            setContentView(inflate);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            window.setAttributes(attributes);
            this.captchaView = (ImageView) inflate.findViewById(R.id.captcha);
            this.changeButton = inflate.findViewById(R.id.change_btn);
            this.captchaEdit = (EditText) inflate.findViewById(R.id.captcha_edit);
            this.errorText = (TextView) inflate.findViewById(R.id.error);
            this.promptView = inflate.findViewById(R.id.prompt);
            // Binds the constructor values now that the views exist. bindCaptcha skips the image
            // while captchaView is null, so this call is what first shows it.
            bindCaptcha(this.captchaImageData, this.errMsg, this.captchaId);
            this.changeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5235).isSupported) {
                        // A refresh keeps the current captchaId; the new image arrives later
                        // through captchaRequestCallback.
                        InputCaptchaDialog.this.requestCaptcha(InputCaptchaDialog.this.captchaId);
                    }
                }
            });
            this.confirmButton = (TextView) inflate.findViewById(R.id.input_ok);
            this.cancelButton = (TextView) inflate.findViewById(R.id.input_cancel);
            this.confirmButton.setText(R.string.global_confirm);
            this.cancelButton.setText(R.string.ef_uikit_global_cancel);
            // Handlers are cleared here and set again in onStart, so the buttons act only once the
            // dialog has started.
            this.confirmButton.setOnClickListener(null);
            this.cancelButton.setOnClickListener(null);
            this.captchaEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public void onFocusChange(View view, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5236).isSupported && z) {
                        // Clearing FLAG_ALT_FOCUSABLE_IM when the field gains focus lets the soft
                        // keyboard open for the edit text.
                        InputCaptchaDialog.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }
                }
            });
        }
    }

    public void setListener(CaptchaListener captchaListener) {
        this.listener = captchaListener;
    }

    /**
     * Rebinds a new image and error text but keeps the current captchaId; the refresh callbacks
     * call this.
     */
    public void updateCaptcha(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 5224).isSupported) {
            bindCaptcha(str, str2, this.captchaId);
        }
    }

    /**
     * Stores the id and image data first, then decodes the image into captchaView, then picks
     * between the prompt and the error line.
     */
    public void bindCaptcha(String str, String str2, int i) {
        if (!PatchProxy.proxy(new Object[]{str, str2, new Integer(i)}, this, changeQuickRedirect, false, 5225).isSupported) {
            this.captchaId = i;
            this.captchaImageData = str;
            // The image step runs only after onCreate has found captchaView; before that the
            // values are just stored for later.
            if (this.captchaView != null) {
                // This params object is changed in place: width is set to the
                // login_capture_image_width dimension, and height follows the bitmap's aspect
                // ratio.
                ViewGroup.LayoutParams layoutParams = this.captchaView.getLayoutParams();
                try {
                    byte[] decode = Base64.decode(this.captchaImageData, Base64.NO_PADDING);
                    // Bad Base64 throws here, and bytes that are not an image make decodeByteArray
                    // return null, so getWidth below throws. Either way the catch collapses the
                    // image to height 0.
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    this.captchaView.setImageBitmap(decodeByteArray);
                    if (decodeByteArray.getWidth() <= 0 || decodeByteArray.getHeight() <= 0) {
                        layoutParams.height = 0;
                    } else {
                        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.login_capture_image_width);
                        // For example, a 300 px width and a 200x80 bitmap give 300*80/200 = 120
                        // px; integer division rounds down.
                        layoutParams.height = (layoutParams.width * decodeByteArray.getHeight()) / decodeByteArray.getWidth();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    layoutParams.height = 0;
                }
            }
            // A null or empty error shows the default prompt instead of the error line; the
            // refresh success path passes "" to land here.
            if (TextUtils.isEmpty(str2)) {
                this.promptView.setVisibility(View.VISIBLE);
                this.errorText.setVisibility(View.GONE);
                return;
            }
            this.promptView.setVisibility(View.GONE);
            this.errorText.setVisibility(View.VISIBLE);
            this.errorText.setText(str2);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5226).isSupported) {
            super.onStart();
            final TextView textView = this.confirmButton;
            // Cancel both closes and notifies, because dismiss() never calls the listener itself.
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5237).isSupported) {
                        InputCaptchaDialog.this.dismiss();
                        InputCaptchaDialog.this.notifyDismiss();
                    }
                }
            });
            // With no listener, confirm only closes the dialog. An empty field keeps it open and
            // puts the login_notice_checkempty message in place of the prompt. Otherwise the text
            // and current captchaId go to onConfirm before closing, and onDismiss is not called on
            // that path.
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5238).isSupported) {
                        if (InputCaptchaDialog.this.listener == null) {
                            InputCaptchaDialog.this.dismiss();
                        } else if (TextUtils.isEmpty(InputCaptchaDialog.this.captchaEdit.getText().toString())) {
                            InputCaptchaDialog.this.promptView.setVisibility(View.GONE);
                            InputCaptchaDialog.this.errorText.setText(R.string.login_notice_checkempty);
                            InputCaptchaDialog.this.errorText.setVisibility(View.VISIBLE);
                        } else {
                            InputCaptchaDialog.this.listener.onConfirm(InputCaptchaDialog.this.captchaEdit.getText().toString(), InputCaptchaDialog.this.captchaId);
                            InputCaptchaDialog.this.dismiss();
                        }
                    }
                }
            });
            // Handles cancelling the dialog, such as with the back key, which skips the cancel
            // button's handler. Android calls it on cancel(), not on a plain dismiss(), so
            // confirming does not trigger it.
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnCancelListener
                public void onCancel(DialogInterface dialogInterface) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5239).isSupported) {
                        InputCaptchaDialog.this.notifyDismiss();
                    }
                }
            });
        }
    }

    /**
     * Only stores state and gets the account API from the SDK; the views do not exist until
     * onCreate, so binding waits until then.
     */
    private InputCaptchaDialog(@NonNull Context context, String captchaImageData, String errMsg, int captchaId) {
        super(context);
        this.accountManager = com.bytedance.sdk.account.c.AccountSdk.getAccountApi(context);
        this.captchaImageData = captchaImageData;
        this.captchaId = captchaId;
        this.errMsg = errMsg;
    }

    private void requestCaptcha(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5227).isSupported) {
            this.captchaRequestCallback = new RefreshCaptchaCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void f(BaseApiResponse response) {
                    // Casts the base response to ApiResponse and hands it to d.
                    d((com.bytedance.sdk.account.a.a.ApiResponse) response);
                }

                @Override
                public void d(com.bytedance.sdk.account.a.a.ApiResponse<CaptchaData> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5240).isSupported) {
                        // Shows the new image with an empty error, which brings back the default
                        // prompt.
                        InputCaptchaDialog.this.updateCaptcha(response.data.captchaImage, "");
                    }
                }

                @Override
                public void a(com.bytedance.sdk.account.a.a.ApiResponse<CaptchaData> response, int i) {
                    // The image is swapped only when needsCaptcha() holds and isRetryableError accepts the
                    // code and image. Other failures leave the dialog unchanged.
                    if (!PatchProxy.proxy(new Object[]{response, new Integer(i)}, this, changeQuickRedirect, false, 5241).isSupported && response.data.needsCaptcha() && InputCaptchaDialog.this.isRetryableError(response.data.errorCode, response.data.captchaImage)) {
                        InputCaptchaDialog.this.updateCaptcha(response.data.captchaImage, response.data.mErrorMsg);
                    }
                }

                @Override
                public void a(com.bytedance.sdk.account.a.a.ApiResponse<CaptchaData> response, String str) {
                }
            };
            // Asks for a new image under the same id; the callback object is kept in
            // captchaRequestCallback.
            this.accountManager.refreshCaptcha(i, this.captchaRequestCallback);
        }
    }

    /**
     * Shared by the cancel button and the cancel listener; a null listener makes it do nothing.
     */
    private void notifyDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5228).isSupported && this.listener != null) {
            this.listener.onDismiss();
        }
    }

    @Override
    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5229).isSupported) {
            super.dismiss();
            // errorText is null if the dialog is dismissed before onCreate ran. INVISIBLE hides the
            // text but keeps its space.
            if (this.errorText != null) {
                this.errorText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * True only for codes 1101, 1102 or 1103 with a non-empty image string. For example, 1102 with
     * "" gives false, and 1000 with an image also gives false.
     */
    public boolean isRetryableError(int i, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 5230);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return (i == 1101 || i == 1102 || i == 1103) && !TextUtils.isEmpty(str);
    }
}
