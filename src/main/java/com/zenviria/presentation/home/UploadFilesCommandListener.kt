/*
 * Single no-argument callback, registered through UploadFilesCommandEmitter, that receives an
 * upload-files command.
 */
package com.zenviria.presentation.home

interface UploadFilesCommandListener {

    fun uploadFiles()
}
