/*
 * Holds the state and image handling that the list adapters share: context, inflater, and the
 * flags subclasses read when they choose the empty, load-more and end rows. It also holds a
 * static, URL-keyed cache of soft-referenced bitmaps. loadImage looks for a user's picture in that
 * cache, then in the local database, and otherwise starts a download through
 * User.downloadProfilePicture with this adapter. The empty callback methods are hooks that
 * subclasses may override to receive loaded data. notifyDataSetChanged clears endReached, so a
 * refresh that should keep it must be followed by setEndReached.
 */
package cn.telvebex.gamecommunity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseListAdapter extends BaseAdapter {

	/**
	 * Static, so every adapter instance reads and writes the same entries. Values are
	 * SoftReferences, so the collector may clear a bitmap and leave a key whose referent is null.
	 */
	protected static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap();
	private List items = new ArrayList();
	protected BaseActivity activity;
	protected boolean hasLoadMore;
	protected Context context;
	protected LayoutInflater inflater;
	protected ProgressDialog progressDialog = null;
	protected boolean showEmpty = false;
	protected boolean endReached = false;
	private boolean imageLoading = false;

	/**
	 * Past 50 entries the whole cache is dropped instead of being cut down to a size. loadImage
	 * calls this only just before starting a download.
	 */
	public void trimCache() {
		if (bitmapCache.size() > 50)
			clearBitmapCache();
	}

	public void loadImage(final User user, final ImageView iv) {
		// A user without a uid or a picture URL gets the default icon, so a reused row does not keep
		// the image of the user it showed before.
		if (user == null || TextUtils.isEmpty(user.getUid()) || TextUtils.isEmpty(user.getProfilePictureUrl())) {
			iv.setImageResource(GcConfig.defaultIconRes);
			return;
		}
		// A key whose soft reference was cleared is removed and counted as a miss. Control then
		// falls through to the default icon and the database lookup.
		if (bitmapCache.containsKey(user.getProfilePictureUrl())) {
			if (((SoftReference) bitmapCache.get(user.getProfilePictureUrl())).get() != null) {
				iv.setImageBitmap((Bitmap) ((SoftReference) bitmapCache.get(user.getProfilePictureUrl())).get());
				return;
			}
			else bitmapCache.remove(user.getProfilePictureUrl());
		}
		// The default icon stays in place while a picture is fetched. While imageLoading is set
		// nothing is fetched, and the default icon remains.
		iv.setImageResource(GcConfig.defaultIconRes);
		if (getImageLoading()) return;
		User dbUser = GameCommunityDbHelper.getInstance(context).findUser(user.getUid());
		if (dbUser != null && dbUser.getProfilePicture() != null) {
			Bitmap bitmap = CommonUtil.decodeBitmap(dbUser.getProfilePicture());
			bitmapCache.put(user.getProfilePictureUrl(), new SoftReference(bitmap));
			iv.setImageBitmap(bitmap);
		}
		else if (dbUser == null) {
			trimCache();
			// The last argument is true when the database has no row for this uid. It is false
			// below, where the row exists but holds no picture.
			User.downloadProfilePicture(context, this, user, true);
		}
		else if (dbUser.getProfilePicture() == null) {
			trimCache();
			User.downloadProfilePicture(context, this, user, false);
		}
	}

	public void clearBitmapCache() {
		Iterator ite = bitmapCache.entrySet().iterator();
		while (ite.hasNext()) {
			Map.Entry entry = (Map.Entry) ite.next();
			if (entry.getValue() != null) {
				Bitmap b = (Bitmap) ((SoftReference) entry.getValue()).get();
				if (b != null && b.isRecycled())
					b.recycle();
			}
		}
		bitmapCache.clear();
		System.gc();
	}

	public void onChallengeTypeLoaded(final Category type) {
	}

	public void onDataLoaded(final GameInfo gameInfo) {
	}

	public void onImageCallback(final Achievement achievement) {
	}

	public void onApplyLoaded(final User apply) {
	}

	public void setActivity(final BaseActivity activity) {
		this.activity = activity;
	}

	public BaseListAdapter(final Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public BaseListAdapter(final BaseActivity activity) {
		context = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
	}

	/**
	 * This also empties the internal items list that getItems returns.
	 */
	public void setShowEmpty(final boolean showEmpty) {
		items.clear();
		this.showEmpty = showEmpty;
	}

	public void setHasLoadMore(final boolean hasLoadMore) {
		this.hasLoadMore = hasLoadMore;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Calls the superclass method directly, because the override below would set endReached back
	 * to false.
	 */
	public void setEndReached(final boolean endReached) {
		this.endReached = endReached;
		super.notifyDataSetChanged();
	}

	public void setImageLoading(final boolean imageLoading) {
		this.imageLoading = imageLoading;
	}

	public boolean getImageLoading() {
		return imageLoading;
	}

	@Override
	public void notifyDataSetChanged() {
		endReached = false;
		super.notifyDataSetChanged();
	}
}
