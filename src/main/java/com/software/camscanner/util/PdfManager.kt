/*
 * Turns a list of image file paths into a PDF with one image per page and, optionally, a tiled
 * semi-transparent text watermark on each page. PDFCreateBuilder collects the margins, output
 * path, image list, watermark text and alignment, and its build() hands itself to a new PdfManager
 * and calls show(). show() opens an iText Document at A4 with the builder's margins, scales each
 * image to fit inside the margins, closes the document, and returns the output file if it exists.
 * On file, document or I/O errors it deletes the output and returns null.
 */
package com.software.camscanner.util

import android.text.TextUtils
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfGState
import com.itextpdf.text.pdf.PdfWriter
import com.software.base.BaseApplication
import com.software.camscanner.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

class PdfManager(private var builder: PDFCreateBuilder) {

    /*
     * 给每页添加水印
     */
    private fun addWaterMark(pdfWriter: PdfWriter, pageSize: Rectangle) {
        val over = pdfWriter.directContent
        val gs = PdfGState()
        gs.setFillOpacity(0.4f)
        over.setGState(gs)
        over.beginText()
        // Uses a built-in CJK font with the UCS-2 horizontal encoding and does not embed it, so
        // watermark text in Chinese characters can be drawn.
        val base = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false)
        over.setFontAndSize(base, 15f)
        val interval = -5
        val textHeight = 15
        val textWidth = 75
        var height = interval + textHeight
        // Tiles the text in a grid: columns every 75 points and rows every 105 points, each drawn
        // at a 45-degree angle. On A4 (595×842) this gives 8 columns with x from -5 to 520 and 9
        // rows with y from -5 to 835, so the tiles reach past the page edges.
        while (height < pageSize.height + textHeight * 3) {
            var width = interval + textWidth
            while (width < pageSize.width + textWidth) {
                over.showTextAligned(
                    Element.ALIGN_LEFT,
                    builder.waterMarkContent, width - textWidth.toFloat(), height - textHeight.toFloat(), 45f
                )
                width += textWidth
            }
            height += textHeight * 7
        }
        over.setColorFill(BaseColor.GRAY)
        over.endText()
        over.stroke()
    }

    fun show(): File? {

        // A4 in iText is 595×842 points, with the origin at the bottom-left corner.
        var pageSize: Rectangle = PageSize.A4 // default page size

        //通过构造Document时的参数设置Pdf文档的边距信息
        val mPdfDoc = Document(
            pageSize,
            builder.marginLeft.toFloat(),
            builder.marginRight.toFloat(),
            builder.marginTop.toFloat(),
            builder.marginBottom.toFloat()
        )

        // This check runs before the writer is created, and its plain Exception is not caught by
        // the handlers below.
        if (TextUtils.isEmpty(builder.outPutFilePath)) {
            throw Exception("outPutFilePath can't be null")
        }
        val filePathList = builder.imagePathList

        try {
            val pdfWriter =
                PdfWriter.getInstance(mPdfDoc, FileOutputStream(builder.outPutFilePath))

            val rect: Rectangle = mPdfDoc.pageSize //获取pdf的大小

            Timber.d( "width: ${rect.width} height: ${rect.height}")
             // 打开文档
            mPdfDoc.open()

            // The list must be set or this throws, and that exception is not caught below either.
            for (i in 0 until filePathList!!.size) {
                //加入一页 如果没有这一句 所有的图片都在一页上了
                mPdfDoc.newPage()

                if (builder.showWaterMark) {
                    addWaterMark(pdfWriter, rect)
                }

                val img = Image.getInstance(filePathList[i])

                // 对齐方式
                img.alignment = builder.alignment

                Timber.d( "plainWidth: "+ img.plainWidth + " plainHeight: " + img.plainHeight)

                // Sets the drawable area inside the margins; with the default margins of 10 on A4
                // it is 575×822.
                val newWidth = (rect.width - (builder.marginLeft + builder.marginRight)).toInt()
                val newHeight = (rect.height - (builder.marginTop + builder.marginBottom)).toInt()

                // Scales only when the image overflows that area. For a 1000×2000 image the
                // percent is min(41.1, 57.5) = 41.1, giving 411×822. For a 2000×1000 image the
                // percent is 28.75 from the width alone, giving 575×287.5.
                if (img.plainWidth > newWidth || img.plainHeight > newHeight) {
                    if (img.plainHeight > img.plainWidth) {
                        //图片的高大于宽时
                        //按实际可显示区域的百分比缩放
                        val percent = minOf(newHeight * 100.0 / img.plainHeight, newWidth * 100.0 / img.plainWidth)
                        Timber.d( "height percent: ${percent.toFloat()}")
                        img.scalePercent(percent.toFloat())
                    } else {
                        //图片的宽大于等于高时
                        val percent = newWidth * 100.0 / img.plainWidth
                        Timber.d( "width percent: ${percent.toFloat()}")
                        img.scalePercent(percent.toFloat())
                    }
                } else {
                    // 适中
                    img.scaleAbsolute(img.plainWidth, img.plainHeight)
                }


                //设置图片显示位置
                val absoluteY =
                    rect.height - builder.marginTop - builder.marginBottom - img.plainHeight
                img.setAbsolutePosition(builder.absoluteX, absoluteY)
                mPdfDoc.add(img)
            }

            // Closing the document writes out the rest of the PDF and ends the file.
            mPdfDoc.close()

        } catch (e: FileNotFoundException) {
            // Only these three exception types are handled here; other exceptions reach the
            // caller.
            e.printStackTrace()
            File(builder.outPutFilePath!!).delete()
            return null
        } catch (e: DocumentException) {
            e.printStackTrace()
            File(builder.outPutFilePath!!).delete()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            File(builder.outPutFilePath!!).delete()
            return null
        }

        // Output is judged only by whether the file exists. The exceptions above are caught and
        // logged, and the partly written file is deleted with null returned.
        val outputPdfFile = File(builder.outPutFilePath!!)

        return if (!outputPdfFile.exists()) {
            outputPdfFile.deleteOnExit()
            null
        } else outputPdfFile

    }

    /**
     * Holds every setting as a public mutable field, and each setter returns the builder so calls
     * can be chained.
     */
    class PDFCreateBuilder {
        var marginLeft: Int = 10
        var marginRight: Int = 10
        var marginTop: Int = 10
        var marginBottom: Int = 10
        var showWaterMark = true
        var absoluteX = 10f
        var absoluteY = 10f
        var alignment: Int = 0

        var outPutFilePath: String? = null
        /**
         * Reads the app name when the builder is constructed, so BaseApplication.instance must
         * already be set.
         */
        var waterMarkContent: String = BaseApplication.instance!!.getString(R.string.app_name)
        var imagePathList: ArrayList<String>? = null

        fun setMargin(marginLeft: Int, marginRight: Int, marginTop: Int, marginBottom: Int): PDFCreateBuilder {
            this.marginLeft = marginLeft
            this.marginRight = marginRight
            this.marginTop = marginTop
            this.marginBottom = marginBottom
            return this
        }

        fun setOutPutFilePath(path: String): PDFCreateBuilder {
            this.outPutFilePath = path
            return this
        }

        fun setShowWaterMark(showWaterMark: Boolean): PDFCreateBuilder {
            this.showWaterMark = showWaterMark
            return this
        }

        fun setImagePathList(list: ArrayList<String>?): PDFCreateBuilder {
            this.imagePathList = list
            return this
        }

        fun setAbsolute(absoluteX: Float, absoluteY: Float): PDFCreateBuilder {
            this.absoluteX = absoluteX
            this.absoluteY = absoluteY
            return this
        }

        fun setAlignment(alignment: Int): PDFCreateBuilder {
            this.alignment = alignment
            return this
        }

        /**
         * A null argument leaves the current watermark text unchanged.
         */
        fun setWaterMarkContent(waterMarkContent: String?): PDFCreateBuilder {
            if (waterMarkContent != null)
                this.waterMarkContent = waterMarkContent
            return this
        }

        /**
         * Runs the whole PDF build synchronously and throws away the returned File, so a null
         * result is not reported to the caller.
         */
        fun build() {
            PdfManager(this).show()
        }
    }
}
