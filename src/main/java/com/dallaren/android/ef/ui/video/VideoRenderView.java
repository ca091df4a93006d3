/*
 * A rounded container that renders video through a lazily created TextureView and shows loading
 * and error overlays driven by player events. prepareSurfaceView adds the TextureView, whose
 * callbacks create or reuse a Surface, expose it through getSurface and forward each event to an
 * optional outer listener; releaseSurfaceView tears this down. The mIsReuseSurfaceTexture flag
 * decides whether the Surface and SurfaceTexture survive a detach, which lets the view be moved
 * between parents. setPlayer attaches a PlayerEventHandler whose callbacks show or hide the status
 * views, which are inflated on first use.
 */
package com.dallaren.android.ef.ui.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.common.ui.R;
import com.dallaren.android.player.Player;
import com.dallaren.android.player.PlayerListener;
import com.dallaren.android.player.PlayerManager;
import com.dallaren.android.player.PlayTimeTracker;
import com.dallaren.android.ui.widget.RoundFrameLayout;

public class VideoRenderView extends RoundFrameLayout {
    private static final String TAG = "VideoRenderView";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Current player. setPlayer registers the event handler on it, and the retry button resumes
     * it.
     */
    private PlayerManager mPlayer;

    private TextureView mTextureView;
    /**
     * Outer listener that receives every TextureView event after local handling. Its destroyed
     * result overrides the default release decision.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener;

    /**
     * 是否renderView复用 SurfaceTextureView ，即旧的renderView销毁时，不要释放 SurfaceTextureView
     */
    private boolean mIsReuseSurfaceTexture = false;

    /**
     * Set once a reuse-mode available callback has set up the Surface, and cleared by
     * releaseSurface. While it is false in reuse mode, a stored Surface is released rather than
     * reused.
     */
    private boolean mTextureValid = false;

    /**
     * Created from the current SurfaceTexture. It is null before the first available callback and
     * after releaseSurface.
     */
    private Surface mSurface = null;

    private SurfaceTexture mSurfaceTexture = null;

    /**
     * A single final instance, so the same object can be removed from the old player and added to
     * the new one.
     */
    private final PlayerListener mPlayerEventListener = new PlayerEventHandler();

    public VideoRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRenderView(@NonNull Context context) {
        this(context, null);
    }

    public void setPlayer(PlayerManager player) {
        if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 10403).isSupported) {
            return;
        }
        // Passing the current player again does nothing; passing null only detaches the handler
        // from the old player.
        if (mPlayer == player) {
            return;
        }

        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerEventListener);
        }
        mPlayer = player;
        if (mPlayer != null) {
            mPlayer.addListener(mPlayerEventListener);
        }
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void prepareSurfaceView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10404).isSupported) {
            return;
        }
        // A second call while the TextureView exists adds nothing.
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTextureView.setLayoutParams(params);
            mTextureView.setSurfaceTextureListener(
                    new TextureView.SurfaceTextureListener() {
                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                            if (PatchProxy.proxy(new Object[]{surface, width, height}, this, changeQuickRedirect, false, 10416).isSupported) {
                                return;
                            }
                            // In reuse mode, the first attach creates a Surface and saves the
                            // texture. After a detach that kept them, the next attach finds
                            // mSurface set and valid, so it hands the saved texture back to the
                            // TextureView instead of creating a new Surface.
                            if (mIsReuseSurfaceTexture) {
                                if (mSurface != null && (!mTextureValid || !mSurface.isValid())) {
                                    mSurface.release();
                                    mSurface = null;
                                    mSurfaceTexture = null;
                                }

                                if (mSurface == null) {
                                    mSurface = new Surface(surface);
                                    // save surface texture
                                    mSurfaceTexture = surface;
                                } else {
                                    // A failure from setSurfaceTexture is only logged, and the
                                    // saved Surface stays in use.
                                    try {
                                        if (mSurfaceTexture != null) {
                                            mTextureView.setSurfaceTexture(mSurfaceTexture);
                                        }
                                    } catch (Exception e) {
                                        Log.w(TAG, e);
                                    }
                                }
                                mTextureValid = true;
                            } else {
                                // Outside reuse mode, every available callback replaces the
                                // references with a new Surface over the new texture.
                                mSurface = new Surface(surface);
                                mSurfaceTexture = surface;
                            }

                            if (mSurfaceTextureListener != null) {
                                // Passes mSurfaceTexture, which in the reuse path is the saved
                                // texture rather than the one this callback received.
                                mSurfaceTextureListener.onSurfaceTextureAvailable(mSurfaceTexture, width, height);
                            }
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                                int height) {
                            if (PatchProxy.proxy(new Object[]{surface, width, height}, this, changeQuickRedirect, false, 10417).isSupported) {
                                return;
                            }
                            if (mSurfaceTextureListener != null) {
                                mSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
                            }
                        }

                        @Override
                        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 10418);
                            if (patchProxyResult.isSupported) {
                                return (boolean) patchProxyResult.result;
                            }
                            // Returning true lets the TextureView release the SurfaceTexture
                            // itself. That happens when the outer listener asks for it, or by
                            // default outside reuse mode, and the local references are then
                            // cleared without a second release.
                            boolean shouldReleaseExternal = !mIsReuseSurfaceTexture;
                            // In reuse mode, a Surface is released early only if the texture was
                            // already marked invalid.
                            if (mIsReuseSurfaceTexture && !mTextureValid &&
                                    mSurface != null) {
                                mSurface.release();
                                mSurface = null;
                                mSurfaceTexture = null;
                            }
                            if (mSurfaceTextureListener != null) {
                                boolean result =
                                        mSurfaceTextureListener.onSurfaceTextureDestroyed(surface);
                                shouldReleaseExternal = result;
                            }
                            // With reuse on and no outer listener the result is false, so
                            // mSurface, mSurfaceTexture and mTextureValid all survive the detach
                            // for the next available callback. An outer listener returning true
                            // clears them even in reuse mode.
                            if (shouldReleaseExternal) {
                                // Only the non-reuse path releases the Surface here; in reuse mode
                                // the references are just dropped by releaseSurface(false).
                                if (!mIsReuseSurfaceTexture && mSurface != null) {
                                    mSurface.release();
                                }
                                releaseSurface(false);
                            }

                            return shouldReleaseExternal;
                        }

                        @Override
                        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                            if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 10419).isSupported) {
                                return;
                            }
                            if (mSurfaceTextureListener != null) {
                                mSurfaceTextureListener.onSurfaceTextureUpdated(surface);
                            }
                        }
                    });
            addView(mTextureView, 0);
        }
    }

    public void releaseSurfaceView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10405).isSupported) {
            return;
        }
        // The Surface references are released before the TextureView is removed, so any destroyed
        // callback triggered by the detach finds them already null.
        releaseSurface(true);

        if (mTextureView != null) {
            removeView(mTextureView);
            // Clearing the field lets a later prepareSurfaceView build a fresh TextureView.
            mTextureView = null;
        }
    }

    /**
     * Whatever the argument, this ends with both references null and mTextureValid false.
     * releaseSurfaceView passes true, and the destroyed callback passes false.
     */
    private void releaseSurface(boolean releaseExternal) {
        if (PatchProxy.proxy(new Object[]{releaseExternal ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10406).isSupported) {
            return;
        }
        //当IsReuse开启并且releaseExternal为true时才释放surface否则不释放surface
        if (releaseExternal && mIsReuseSurfaceTexture) {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }

            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }
        mTextureValid = false;
        mSurface = null;
        mSurfaceTexture = null;
    }

    public void setSurfaceTextureListener(
            TextureView.SurfaceTextureListener surfaceTextureListener) {
        mSurfaceTextureListener = surfaceTextureListener;
    }

    public void setReuseSurfaceTexture(boolean reuseSurfaceTexture) {
        // The flag is read at each TextureView callback, so a change applies from the next
        // available or destroyed event. FullScreenHelper.restoreLayout turns it on before
        // detaching the view.
        mIsReuseSurfaceTexture = reuseSurfaceTexture;
    }

    private void initStatusView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10407).isSupported) {
            return;
        }
        // Inflates the status layout only once. Inflating with attachToRoot true returns this
        // view, so the lookups below search its whole hierarchy, and the inflated views land above
        // the TextureView added at index 0.
        if (mStatusView == null) {
            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.ef_common_ui_layout_player_video_status, this, true);
            mStatusView = contentView.findViewById(R.id.statusContainer);
            mLoadingView = contentView.findViewById(R.id.loadingContainer);
            mErrorView = contentView.findViewById(R.id.errorContainer);
            mRetryBtn = mStatusView.findViewById(R.id.playerRetryBtn);
            mRetryBtn.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10411).isSupported) {
                    return;
                }
                // mPlayer is read at click time, so the button follows later setPlayer calls and
                // does nothing while no player is set.
                if (mPlayer != null) {
                    mPlayer.resume();
                }
            });
        }
    }

    private void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10408).isSupported) {
            return;
        }
        // When status views are disabled, nothing is inflated or shown.
        if (!mEnableShowStatusView) {
            return;
        }
        initStatusView();
        // Exactly one of the loading and error views is visible inside the container.
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mStatusView.setVisibility(View.VISIBLE);
    }

    private void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10409).isSupported) {
            return;
        }
        if (!mEnableShowStatusView) {
            return;
        }
        initStatusView();
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mStatusView.setVisibility(View.VISIBLE);
    }

    private void hideStatusView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10410).isSupported) {
            return;
        }
        // Does not inflate anything, so if no status view was ever shown this call has no effect.
        if (mStatusView != null && mStatusView.getVisibility() == View.VISIBLE) {
            mStatusView.setVisibility(View.GONE);
        }
    }

    public void enableStatusView(boolean enableStatusView) {
        // Only gates later show calls; a status view that is already visible stays until a player
        // event hides it.
        mEnableShowStatusView = enableStatusView;
    }
    private View mErrorView;
    private View mRetryBtn;
    private View mLoadingView;
    private View mStatusView;
    /**
     * Defaults to true, so status views appear unless enableStatusView(false) is called.
     */
    private boolean mEnableShowStatusView = true;
    /**
     * Maps player callbacks onto the status overlay: errors show the error view, play hides it,
     * and completion shows the loading view. Pause and volume changes leave it untouched.
     */
    private final class PlayerEventHandler extends PlayTimeTracker {
        @Override
        public void onBufferingUpdate(Player mp, int percent) {
            if (PatchProxy.proxy(new Object[]{mp, percent}, this, changeQuickRedirect, false, 10422).isSupported) {
                return;
            }
            // Only a percent value of exactly 3 shows the error view; every other value, including
            // 0 and 100, hides the status view.
            if (percent== 3) {
                showErrorView();
            } else {
                hideStatusView();
            }
        }

        @Override
        public void onError(Player mp, int what, String extra) {
            if (PatchProxy.proxy(new Object[]{mp, what, extra}, this, changeQuickRedirect, false, 10423).isSupported) {
                return;
            }
            showErrorView();
        }

        @Override
        public void onPlay(Player mp) {
            if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 10421).isSupported) {
                return;
            }
            hideStatusView();
        }

        @Override
        public void onCompletion(Player mp) {
            if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 10420).isSupported) {
                return;
            }
            showLoadingView();
        }

        @Override
        public void onVolumeChanged(Player mp, float volume) {
        }

        @Override
        public void onPause(Player mp) {
        }
    }

}
