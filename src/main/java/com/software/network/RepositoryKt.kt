/*
 * Holds the TAG constant, exposed to Java through the RepositoryKt class.
 */
@file:JvmName("RepositoryKt")

package com.software.network

const val TAG = "TestCoroutine"
