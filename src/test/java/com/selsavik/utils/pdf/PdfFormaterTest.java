/*
 * Checks PdfFormater, which builds a PDF in memory or into a named file, and reads the results
 * back with PdfReader and the text extractor. The tests set metadata, footer and orientation
 * before open, add content between open and close, and call size or writeTo only after close. Only
 * the text of the first page is checked.
 */
package com.selsavik.utils.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class PdfFormaterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Extracts the text of page 1, since pages count from one.
     */
    static String text(PdfReader pReader) throws Exception {
        return new PdfTextExtractor(pReader).getTextFromPage(1);
    }

    @Test
    public void buildsDocumentInMemory() throws Exception {
        PdfFormater pdf_ = new PdfFormater();
        pdf_.setConfig("autor", "selsavik", "Informe", "ventas");
        // The footer is text placed before and after the page number, so page 1 reads pie [1].
        pdf_.setFooter("pie [", "]");
        pdf_.open();
        // Adds a title with an image loaded from the given classpath path.
        pdf_.addHeaderTitle("Informe de ventas", "/images/HomeCenter.jpg", 50);
        // Starts a two-column table from the header cells, and the rows added next go into it
        // until closeTable.
        pdf_.addTable(new Vector(Arrays.asList(new String[] { "Codigo", "Producto" })));
        pdf_.addRow(new Vector(Arrays.asList(new String[] { "1", "Mesa" })));
        // A row may take its own font.
        pdf_.addRow(new Vector(Arrays.asList(new String[] { "2", "Silla" })), PdfFormater.TITLE4_FONT);
        pdf_.addRow(new Vector(Arrays.asList(new String[] { "Sin stock" })), new int[] { 2 });
        pdf_.closeTable();
        pdf_.addParagraph("Fin del informe");
        pdf_.close();
        ByteArrayOutputStream out_ = new ByteArrayOutputStream();
        pdf_.writeTo(out_);
        // size reports the same byte count that writeTo wrote.
        assertEquals(out_.size(), pdf_.size());
        PdfReader reader_ = new PdfReader(out_.toByteArray());
        assertEquals("Informe", reader_.getInfo().get("Title"));
        String text_ = text(reader_);
        for (String expected_ : new String[] { "Informe de ventas", "Codigo", "Mesa", "Silla", "Sin stock", "Fin del informe", "pie [1]" }) {
            assertTrue(expected_, text_.contains(expected_));
        }
        // All of the content fits on one page.
        assertEquals(1, reader_.getNumberOfPages());
        // ISO-8859-1 maps each byte to one char, so the raw PDF can be searched for the image
        // marker.
        assertTrue(out_.toString("ISO-8859-1").contains("/Subtype/Image"));
    }

    @Test
    public void writesDocumentToFile() throws Exception {
        File file_ = new File(folder.getRoot(), "informe.pdf");
        // Given a path, the formatter writes to that file, which can be read once close returns.
        PdfFormater pdf_ = new PdfFormater(file_.getPath());
        pdf_.open();
        pdf_.addTitle("Titulo en archivo");
        pdf_.close();
        assertTrue(text(new PdfReader(file_.getPath())).contains("Titulo en archivo"));
    }

    @Test
    public void turnsDocumentToLandscape() throws Exception {
        PdfFormater pdf_ = new PdfFormater();
        // Set before open, so the first page is already landscape.
        pdf_.setOrientation(PdfFormater.LANDSCAPE_ORIENTATION);
        pdf_.open();
        pdf_.addParagraph("Apaisado");
        pdf_.close();
        assertTrue(pdf_.size() > 0);
        ByteArrayOutputStream out_ = new ByteArrayOutputStream();
        pdf_.writeTo(out_);
        PdfReader reader_ = new PdfReader(out_.toByteArray());
        // The width read with rotation applied must be 792 points, the long side, which shows the
        // page is landscape.
        assertEquals(792f, reader_.getPageSizeWithRotation(1).getWidth(), 0.1f);
        assertTrue(text(reader_).contains("Apaisado"));
    }
}
