/*
 * Holds one recognized BandCard in result, which is null until set.
 */
package com.software.camscanner.doc.entity

class QryBankCardResult {
    var result: BandCard? = null
}
