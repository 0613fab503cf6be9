/*
 * Checks ExcelFormater, which builds a one-sheet workbook row by row: a title, an optional date, a
 * header row, data rows and a footer. The workbook is written to a file or a stream on close. The
 * same report is written both ways and read back with jxl, whose getCell takes the column first
 * and then the row. Calls follow one order: output, sheet, config, headers, then cells with
 * nextRow, then the footer, and close last.
 */
package com.selsavik.utils.excel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import jxl.CellType;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelFormaterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * With the date on, the title fills row 0, the date row 1 and the headers row 2; data starts
     * at row 3 and the footer follows the last data row.
     */
    private void writeReport(ExcelFormater pExcel) throws Exception {
        pExcel.setSheet("Ventas", 0);
        pExcel.config("Reporte de ventas", true);
        // Headers come as one comma-separated string, giving one column each.
        pExcel.addHeaders("Producto,Cantidad,Precio");
        pExcel.addElemToRow("Mesa de roble");
        // Number cells are built from text, and one added without a format keeps the parsed value.
        pExcel.addNumberToRow("3");
        pExcel.addNumberToRow("12.5");
        pExcel.nextRow();
        pExcel.addElemToRow("Silla");
        // Text that is not a number is written as a label cell instead, as assertReport checks at
        // column 1, row 4.
        pExcel.addNumberToRow("x1");
        pExcel.addNumberToRow("4", "#.00");
        pExcel.nextRow();
        pExcel.addFooter("Total");
        // The test expects 7 to be stored as a number and 16.5, with the same # format, as a
        // label.
        pExcel.addNumberToFooter("7", "#");
        pExcel.addNumberToFooter("16.5", "#");
        // Nothing can be read back until close has written the workbook out.
        pExcel.close();
    }

    private void assertReport(Sheet pSheet) {
        assertEquals("Reporte de ventas", pSheet.getCell(0, 0).getContents());
        assertEquals(CellType.DATE, pSheet.getCell(0, 1).getType());
        // The sheet holds exactly one merged range.
        assertEquals(1, pSheet.getMergedCells().length);
        assertEquals("Precio", pSheet.getCell(2, 2).getContents());
        assertEquals("Mesa de roble", pSheet.getCell(0, 3).getContents());
        assertEquals(3, ((NumberCell) pSheet.getCell(1, 3)).getValue(), 0);
        assertEquals(12.5, ((NumberCell) pSheet.getCell(2, 3)).getValue(), 0);
        assertEquals(CellType.LABEL, pSheet.getCell(1, 4).getType());
        assertEquals("x1", pSheet.getCell(1, 4).getContents());
        assertEquals(4, ((NumberCell) pSheet.getCell(2, 4)).getValue(), 0);
        assertEquals("Total", pSheet.getCell(0, 5).getContents());
        assertEquals(7, ((NumberCell) pSheet.getCell(1, 5)).getValue(), 0);
        assertEquals(CellType.LABEL, pSheet.getCell(2, 5).getType());
        // El ancho sigue al texto mas largo de la columna: 13 caracteres * 1.2
        assertEquals(15 * 256, pSheet.getColumnView(0).getSize());
    }

    @Test
    public void writesWorkbookToFile() throws Exception {
        File file_ = folder.newFile("ventas.xls");
        ExcelFormater excel_ = new ExcelFormater();
        // Output goes to a file, which TemporaryFolder.newFile has already created empty.
        excel_.setOutput(file_);
        writeReport(excel_);
        assertReport(Workbook.getWorkbook(file_).getSheet("Ventas"));
    }

    @Test
    public void writesWorkbookToStream() throws Exception {
        ByteArrayOutputStream out_ = new ByteArrayOutputStream();
        ExcelFormater excel_ = new ExcelFormater();
        excel_.setOutput(out_);
        writeReport(excel_);
        // Reads from the bytes the stream received and takes the sheet by index, where the file
        // test takes it by name.
        assertReport(Workbook.getWorkbook(new ByteArrayInputStream(out_.toByteArray())).getSheet(0));
    }

    @Test
    public void headersWithoutDateStartAboveData() throws Exception {
        ByteArrayOutputStream out_ = new ByteArrayOutputStream();
        ExcelFormater excel_ = new ExcelFormater();
        excel_.setOutput(out_);
        excel_.setSheet("Ventas", 0);
        // With the date off, rows shift up by one: headers land in row 1 and data in row 2.
        excel_.config("Reporte", false);
        excel_.addHeaders("Producto");
        excel_.addElemToRow("Mesa");
        // The last row is kept even without a nextRow before close.
        excel_.close();
        Sheet sheet_ = Workbook.getWorkbook(new ByteArrayInputStream(out_.toByteArray())).getSheet(0);
        assertEquals("Producto", sheet_.getCell(0, 1).getContents());
        assertEquals("Mesa", sheet_.getCell(0, 2).getContents());
    }
}
