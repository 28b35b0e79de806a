/*
 * Carries one Bundle across a Binder call as a Parcelable. writeToParcel writes only that Bundle,
 * and CREATOR rebuilds an entity around the Bundle it reads back.
 */
package cn.dordelio.sdk.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求与事件实体，在SDK与服务端之间携带一个Bundle
 */
public class BundleEntity implements Parcelable {

	private Bundle bundle;

	public BundleEntity() {
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBundle(bundle);
	}

	public static final Creator<BundleEntity> CREATOR = new Creator<BundleEntity>() {

		@Override
		public BundleEntity createFromParcel(Parcel source) {
			BundleEntity entity = new BundleEntity();
			// The class loader lets Parcelable values inside the Bundle be restored; a null bundle
			// written earlier comes back as null.
			entity.setBundle(source.readBundle(BundleEntity.class.getClassLoader()));
			return entity;
		}

		@Override
		public BundleEntity[] newArray(int size) {
			return new BundleEntity[size];
		}
	};
}
