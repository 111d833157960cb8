// Stand-in for FirebaseUI's Glide loader for Cloud Storage (com.firebaseui:firebase-ui-storage,
// built on firebase-storage, not served here) and for the Glide module that registered it (declared
// in the manifest): Glide loads a StorageReference from the bytes the Storage stand-in keeps.
package com.firebase.ui.storage.images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.google.firebase.storage.StorageReference
import java.io.File
import java.io.InputStream

/** Reads the object's stored file through Glide's own file loader. */
class FirebaseImageLoader(private val files: ModelLoader<File, InputStream>) : ModelLoader<StorageReference, InputStream> {

    /**
     * Hands the reference's local file to Glide's File loader, where FirebaseUI's loader streams
     * the object down from Cloud Storage.
     */
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
        files.buildLoadData(model.file, width, height, options)

    override fun handles(model: StorageReference) = true

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(factory: MultiModelLoaderFactory) =
            FirebaseImageLoader(factory.build(File::class.java, InputStream::class.java))

        override fun teardown() {}
    }
}

class FirebaseImageGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
