/*
 * Open, injectable base for ViewModels that need the Application instance passed to
 * AndroidViewModel.
 */
package com.zenviria.sdk.core.presentation.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import javax.inject.Inject

open class BaseAndroidViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application)
