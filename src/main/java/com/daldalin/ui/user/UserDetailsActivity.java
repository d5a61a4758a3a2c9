/*
 * Shows the signed-in user's avatar and nickname, lets the user change either, and opens the
 * password screen. An avatar change runs through a permission check, the gallery picker, path and
 * extension checks, compression and an object-storage upload. The upload callback reaches the UI
 * through uploadHandler, which sends the update request. A nickname change comes from a reusable
 * dialog and goes through the same update request. Every successful update sets
 * editUserInformation and re-fetches the profile, which is then saved to MMKV and AppHolder and
 * drawn again. On leaving, a change event is posted only if that flag is set.
 */
package com.daldalin.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.lxj.xpopup.XPopup;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.alibabaoss.OssTask;
import com.daldalin.alibabaoss.OssUploadFilesTask;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.ui.dialog.DialogTips;
import com.daldalin.utils.CommonConfig;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.file.FileUtils;
import com.daldalin.utils.screen.ScreenUtil;
import com.daldalin.views.CircleImageView;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 模块名称: 个人信息
 */
public class UserDetailsActivity extends BaseActivity {
    LinearLayout linearTop;
    LinearLayout linearBack;

    LinearLayout linear1;
    CircleImageView ivHeadImage;
    LinearLayout linear2;
    TextView tvNikeName;
    LinearLayout linear3;
    TextView tvPassword;

    DialogTips dialogPermissions;

    /**
     * Stays false until an update succeeds in onHttpSuccess. The back handler posts the change
     * event only when it is true, so other screens are told to refresh only after a real change.
     */
    boolean editUserInformation = false;

    /**
     * Messages are handled on the thread that built this handler, so upload callbacks from other
     * threads reach the UI through it. 200 carries the uploaded image URL in obj, 300 tells of a
     * failed upload; returning true marks every message as handled.
     */
    Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    hideProgress();
                    break;
                case 200:
                    updateUserInfo_Avatar((String) msg.obj);
                    break;
                case 300:
                    showToast("头像上传失败");
                    break;
            }
            return true;
        }
    });

    /**
     * Default MMKV store. After each profile re-fetch, onHttpSuccess writes the user as JSON under
     * a fixed key.
     */
    MMKV kv = MMKV.defaultMMKV();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_details;
    }


    OssUploadFilesTask ossImageTask;

    /**
     * Made lazily by uploadImage and reused for later uploads. It is non-null only after the first
     * upload has started.
     */
    OssTask ossTask;

    // 退出处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != ossTask) {
                ossTask.cancelTask();
            }

            if (editUserInformation) {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(R.id.user_change_detail_success);
                getEventBus().post(msgBean);
            }

            AppHolder.getInstance().finishActivity(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);

        linear1 = findViewById(R.id.linear1);
        ivHeadImage = findViewById(R.id.iv_head_image);

        linear2 = findViewById(R.id.linear2);
        tvNikeName = findViewById(R.id.tv_nike_name);
        linear3 = findViewById(R.id.linear3);
        tvPassword = findViewById(R.id.tv_password);
    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);

        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Fills the views from the cached user so the screen has data without a request. With no
        // signed-in user, the views keep their layout defaults.
        if (null != AppHolder.getInstance().getUserInfo()) {
            putUserInfoData(AppHolder.getInstance().getUserInfo());
        }
        initDialog();
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void loadData() {

    }

    /**
     * Built once per screen. Its confirm button starts the runtime permission request, so the
     * explanation is always shown before the system prompt.
     */
    protected void initDialog() {
        dialogPermissions = new DialogTips(this);
        dialogPermissions.setTips("上传图片需要获取您手机文件储存与相机权限");
        dialogPermissions.setOnPopupViewChildClickListener(new DialogTips.OnPopupViewChildClickListener() {
            @Override
            public void onPopupViewChildClick(View view) {
                if (view.getId() == R.id.linear_ok) {
                    permissionPic();
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {//退出
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (view.getId() == R.id.linear1) {//更改头像
            // All three media-read permissions must already be granted to open the picker at once.
            // Otherwise the explanation popup is shown first.
            if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)) {
                FileUtils.getInstance().createDefaultDirectory();
                selectImg();
            } else {
                showDialogPermissions();
            }
        } else if (view.getId() == R.id.linear2) {
            showNickNameDialog();
        } else if (view.getId() == R.id.linear3) {
            switchTo(this, UserSetPasswordActivity.class, false);
        }
    }

    private void showDialogPermissions() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isLightNavigationBar(true)
                .isLightStatusBar(true)
                .shadowBgColor(ContextCompat.getColor(this, R.color.black20))
                .asCustom(dialogPermissions)
                .show();
    }

    private void selectImg() {
        FileUtils.getInstance().createDefaultDirectory();
        // Picks from external images. Request code 202 must match the check in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*"); //从所有图片中进行选择
        startActivityForResult(intent, 202);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and only when an Intent came back. resultCode
        // is not checked, so any returned data is processed.
        if (requestCode == 202 && data != null) {
            //1. 拿到图片的地址
            Uri uri = data.getData();
            // Null when the Uri is null, its scheme is neither file nor content, or the provider
            // gives no DATA value.
            String picturePath = getRealFilePath(uri);
            if (picturePath == null) {
                showToast("请选择一般格式的图片");
                return;
            }
            File photoImageFile = new File(picturePath);
            // Example: "/sdcard/DCIM/a.b.jpeg" gives the name "a.b.jpeg" and the type "JPEG",
            // which is accepted. A path with no '/' gives an empty name and type, so it falls to
            // the rejection toast.
            String fileName = getFileNameWithSuffix(photoImageFile.getPath());
            String fileType = getFileType(fileName).toUpperCase();
            if (fileType.equals("JPG") || fileType.equals("JPEG") || fileType.equals("PNG") || fileType.equals("BMP") || fileType.equals("WEBP")) {
                // Luban writes the compressed copy into CommonConfig.DEFAULT_DIR, which
                // createDefaultDirectory prepared before the picker opened. Only onSuccess
                // continues, passing the compressed file on to the upload.
                Luban.with(this)
                        .load(photoImageFile)
                        .setTargetDir(CommonConfig.DEFAULT_DIR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                //上传到oss 服务器
                                uploadImage(file);
                            }


                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            } else {
                showToast("请选择一般格式的图片");
            }
        }
    }

    /**
     * Returns the text after the last dot. It returns "" for null, an empty name, no dot, or a
     * trailing dot: for "pic." the dot index equals length-1, so no substring is taken.
     */
    private String getFileType(String fileName) {
        if (fileName != null && !fileName.isEmpty()) {
            int lastIndexOf = fileName.lastIndexOf('.');
            if (lastIndexOf > -1 && lastIndexOf < fileName.length() - 1) {
                return fileName.substring(lastIndexOf + 1);
            }
        }
        return "";
    }

    /**
     * The empty-string check runs first with "".equals, so a null argument does not throw and
     * still reaches the null check, returning "".
     */
    private String getFileNameWithSuffix(String pathandname) {
        if ("".equals(pathandname) || pathandname == null) {
            return "";
        }
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    /**
     * Resolves a picker Uri to a filesystem path. A missing scheme or a file scheme uses the Uri
     * path directly. A content scheme reads the DATA column of the first row only, and the cursor
     * is closed whether or not a row was found.
     */
    private String getRealFilePath(final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        data = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onHttpSuccess(int flag, InfoResult infoResult) {
        // Does not show the edit locally. It re-fetches the profile, so the screen and the cache
        // show what the server stored.
        if (flag == R.id.updateUserInfo) {
            hideProgress();

            // 重新拉取
            editUserInformation = true;
            selectUserInfoDetail();
        } else if (flag == R.id.selectUserInfoDetail) {
            // The token is read from the current user before that user is replaced. It is copied
            // onto the fetched entity so the stored user keeps it. selectUserInfoDetail only sends
            // a request when a user exists, so getUserInfo is non-null here.
            String token = AppHolder.getInstance().getUserInfo().getToken();

            UserInfo info = (UserInfo) infoResult.getEntity();
            info.setToken(token);

            // Saved to MMKV first, then to AppHolder, then to the views, so every reader sees the
            // same refreshed object.
            kv.encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(info));
            AppHolder.getInstance().setUserInfo(info);

            putUserInfoData(info);
        }
    }

    @Override
    protected void onHttpFail(int flag, InfoResult infoResult) {
        // Only update failures are reported, with the server's description. A failed re-fetch
        // leaves the screen as it was.
        if (flag == R.id.updateUserInfo) {
            hideProgress();
            showToast(infoResult.getDesc());
        }
    }


    protected void putUserInfoData(UserInfo userInfo) {
        if (null != userInfo) {
            // The touxiang drawable is both the placeholder and the error image, so an empty or
            // broken URL still shows an avatar. skipMemoryCache stops Glide from reusing a
            // memory-cached bitmap.
            Glide.with(this).load(userInfo.getHeader()).centerCrop().error(R.drawable.touxiang).placeholder(R.drawable.touxiang).skipMemoryCache(true).into(ivHeadImage);
            // An empty nickname clears the field rather than leaving an older name shown.
            if (!isEmpty(userInfo.getNickName())) {
                tvNikeName.setText(String.format("%s", userInfo.getNickName()));
            } else {
                tvNikeName.setText("");
            }
        }
    }

    //调用库申请媒体读取权限
    private void permissionPic() {
        // onGranted with all false means only some permissions were given, so the settings page
        // opens. onDenied with never true means the denial is permanent, so settings opens for
        // just the denied permissions. Any other denial only shows a toast.
        XXPermissions.with(UserDetailsActivity.this)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            FileUtils.getInstance().createDefaultDirectory();
                            selectImg();
                        } else {
                            showToast("请打开文件存储权限");
                            XXPermissions.startPermissionActivity(UserDetailsActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("您已拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(UserDetailsActivity.this, permissions);
                        } else {
                            showToast("获取存储权限失败,无法选择");
                        }
                    }
                });
    }

    protected void uploadImage(File file) {
        //开始上传
        String dir = "umer" + File.separator + "daldalin" + File.separator;

        // The task is made once per screen and kept so the back key can cancel it.
        if (null == ossTask) {
            ossTask = new OssTask(this, dir);
        }
            // Callbacks never touch views directly. A success posts what 200 with cdnUrl in obj,
            // which leads to updateUserInfo_Avatar. A failure posts 300, which shows a toast.
            // Progress updates are ignored.
            ossTask.uploadFile(file, "umer-public", "https://oss-bucket.example/", new OssTask.OnUploadListener() {
                @Override
                public void onSuccess(int index, int total, String path, String cdnUrl) {
                    Message message = new Message();
                    message.what = 200;
                    message.obj = cdnUrl;
                    uploadHandler.sendMessage(message);
                }

                @Override
                public void onFailure(int currentIndex, int totalIndex) {
                    uploadHandler.sendEmptyMessage(300);
                }

                @Override
                public void onProgress(int currentIndex, int totalIndex, long currentSize, long totalSize) {

                }
            });
    }

    /**
     * Nickname dialog state, built on first use and reused afterwards. content mirrors the
     * EditText through the watcher and is what gets submitted.
     */
    Dialog dialog;
    EditText editText;
    LinearLayout linear_cancel;
    LinearLayout linear_ok;
    String content = "";

    /**
     * The first call builds, sizes and shows the dialog. Later calls reuse the same views, so they
     * must clear both the text and content, or the last entry would show again and be submitted.
     */
    private void showNickNameDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_content, null);

            linear_cancel = contentView.findViewById(R.id.linear_cancel);
            linear_ok = contentView.findViewById(R.id.linear_ok);
            editText = contentView.findViewById(R.id.editText);

            linear_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps content in step with the field on every edit. Emptying the field
                    // resets content to "", so confirm then asks for a nickname.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        content = editable.toString();
                    } else {
                        content = "";
                    }
                }
            });

            //确定
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input keeps the dialog open with a prompt. Valid input closes the
                    // dialog before the request so the progress view is not hidden behind it.
                    if (!isEmpty(content)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        //请求更新用户昵称
                        updateUserInfo_Nickname(content);
                    } else {
                        showToast("请输入用户昵称");
                    }
                }
            });

            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);

            Rect rect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            // Makes the centred dialog span the full screen width taken from ScreenUtil.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);

            // Together with setCancelable(false), neither an outside tap nor the back key closes
            // the dialog, so only cancel or a valid confirm does.
            dialog.setCanceledOnTouchOutside(false);

            // 设置返回键不可用
            dialog.setCancelable(false);

            dialog.show();
        } else {
            // 再次拉起dialog 一定要清空所有数据
            content = "";
            editText.setText("");
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }


    /**
     * Uses the same updateUserInfo flag as the nickname update, so both share one success path:
     * set the edit flag, then re-fetch.
     */
    protected void updateUserInfo_Avatar(String url) {
        showProgress("正在更新...");

        OkSimpleRequest request = new OkSimpleRequest(R.id.updateUserInfo, Constants.updateUserInfo);
        request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
        request.addParams("header", url);
        requestOkhttp(request);
    }

    protected void updateUserInfo_Nickname(String nickname) {
        showProgress("正在更新...");

        // Only userId and nickName are sent. The header field is left out, so the nickname request
        // carries no avatar value.
        OkSimpleRequest request = new OkSimpleRequest(R.id.updateUserInfo, Constants.updateUserInfo);
        request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
        request.addParams("nickName", nickname);
        requestOkhttp(request);
    }

    /**
     * Skipped when no user is cached, which keeps getUserId from being called on null. The request
     * is tagged selectUserInfoDetail and typed UserInfo, so onHttpSuccess can cast the entity.
     */
    protected void selectUserInfoDetail() {
        if (null != AppHolder.getInstance().getUserInfo()) {
            OkEntityRequest<UserInfo> request = new OkEntityRequest<>(R.id.selectUserInfoDetail, Constants.selectUserInfoDetail, UserInfo.class);
            if (null != AppHolder.getInstance().getUserInfo()) {
                request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            }
            requestOkhttp(request);
        }
    }
}
