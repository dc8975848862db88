/*
 * Base fragment that inflates the layout from bindLayout without attaching it to the container and
 * calls initData once the view exists, so subclasses can look up views there. Coroutines launched
 * from it run on the main thread and are cancelled in onDestroy, not when the view is destroyed.
 */
package com.software.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * BaseFragment
 */
abstract class BaseFragment : Fragment(), CoroutineScope by MainScope() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(bindLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    protected abstract fun bindLayout(): Int

    protected abstract fun initData()
}
