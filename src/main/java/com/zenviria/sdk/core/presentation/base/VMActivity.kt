/*
 * Base Activity that injects its dependencies in onCreate and lazily resolves its ViewModel from
 * the injected factory. The ViewModel class comes from the subclass's generic type argument.
 */
package com.zenviria.sdk.core.presentation.base

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zenviria.sdk.common.presentation.base.BaseActivity
import com.zenviria.sdk.core.di.VMFactory

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

abstract class VMActivity<VM : ViewModel>() : BaseActivity() {

    /**
     * Access this only after inject() has run in onCreate, because the lazy block reads the
     * lateinit factory.
     */
    protected val viewModel: VM by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(getVMClass())
    }

    @Inject
    lateinit var viewModelFactory: VMFactory<VM>

    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    private fun getVMClass(): Class<VM> {
        // This works only when the concrete Activity directly extends VMActivity with a concrete
        // type argument; otherwise the casts throw.
        @Suppress("UNCHECKED_CAST")
        return (javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
    }

    inline fun <reified T : ViewModel> get(factory: VMFactory<T>): T =
        ViewModelProviders.of(this, factory).get(T::class.java)
}
