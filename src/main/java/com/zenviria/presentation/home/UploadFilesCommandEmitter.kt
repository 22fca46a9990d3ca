/*
 * Registers an UploadFilesCommandListener; removal takes no argument and names no particular
 * listener.
 */
package com.zenviria.presentation.home

interface UploadFilesCommandEmitter {

    fun addUploadFilesCommandListener(listener: UploadFilesCommandListener)

    fun removeUploadFilesCommandListener()
}
