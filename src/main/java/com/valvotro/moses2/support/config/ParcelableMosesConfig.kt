/*
 * Carries a config bundle across processes. writeToParcel stores the bundle as a single
 * parcelable, and CREATOR rebuilds an instance by reading that bundle back with this class's
 * loader and copying its entries in.
 */
package com.valvotro.moses2.support.config

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ParcelableMosesConfig() : WritableMosesConfig(), Parcelable {
    /**
     * Copies the entries, so later puts into the source bundle do not change this config.
     */
    constructor(bundle: Bundle) : this() {
        this.bundle.putAll(bundle)
    }

    /**
     * A null destination writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if (dest != null) {
            dest.writeParcelable(bundle, flags)
        }
    }

    fun readFromParcel(parcel: Parcel) {
        val body = parcel.readParcelable<Bundle>(javaClass.classLoader)
        bundle.putAll(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelableConfigCreator : Parcelable.Creator<ParcelableMosesConfig> {
        fun readFromParcel(parcel: Parcel) = ParcelableMosesConfig(parcel)

        override fun createFromParcel(source: Parcel?): ParcelableMosesConfig {
            // A null parcel throws NullPointerException.
            return readFromParcel(source!!)
        }

        override fun newArray(size: Int): Array<ParcelableMosesConfig?> {
            return newConfigArray(size)
        }

        fun newConfigArray(size: Int): Array<ParcelableMosesConfig?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableConfigCreator()
    }
}
