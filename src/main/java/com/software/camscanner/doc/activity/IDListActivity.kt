/*
 * Shows a document list screen. initData builds a DocFragment from this class's simple name, adds
 * it to the base layout's container and commits the transaction.
 */
package com.software.camscanner.doc.activity

import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.doc.fragment.DocFragment

class IDListActivity : BaseActivity() {

    override fun bindLayout(): Int {
        return R.layout.activity_id_list
    }

    override fun initData() {
        // The class's simple name is the type string handed to DocFragment, so renaming the class
        // changes what the fragment receives.
        val type = IDListActivity::class.java.simpleName
        val docFragment = DocFragment.newInstance(type)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
            .add(com.software.base.R.id.container, docFragment)
        fragmentTransaction.commit()
    }
}
