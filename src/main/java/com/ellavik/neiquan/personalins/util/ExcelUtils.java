/*
 * Parses the first sheet of an .xlsx workbook into a list of ExcelInfo.Info objects, with one
 * reader for each column layout. readExcel maps columns 0–6 onto name through remark, and
 * readPerformanceExcel maps columns 0–7 onto account through dtCreat. Both readers walk every row
 * that exists in the sheet and turn each cell into text through getCellAsString, using one formula
 * evaluator per workbook. They log every cell. Errors during parsing are logged and swallowed, so
 * callers get whatever rows were built up to that point. checkIfExcelFile is a separate check that
 * looks only at the file name's extension.
 */
package com.ellavik.neiquan.personalins.util;

import android.text.TextUtils;
import android.util.Log;

import com.ellavik.neiquan.personalins.info.ExcelInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Description:解析Excel文件的工具类
 */

public class ExcelUtils {

    /**
     * Returns null for a null file, but a file that does not exist throws FileNotFoundException
     * from the stream constructor instead. Row 0 is read like any other row, so a header row comes
     * back as the first element of the list.
     */
    public static List<ExcelInfo.Info> readExcel(File file) throws FileNotFoundException {
        if (file == null) {
            Log.e("NullFile", "读取Excel出错，文件为空文件");
            return null;
        }

        //存储返回数据的列表
        List<ExcelInfo.Info> resultList = new ArrayList<>();

        // The stream is opened outside the try so that the finally block below can close it on
        // every path.
        FileInputStream in = new FileInputStream(file);

        try {
            // XSSFWorkbook reads the OOXML .xlsx format. Any failure while parsing jumps to the
            // catch below, and the method then returns an empty list.
            XSSFWorkbook workbook = new XSSFWorkbook(in);
            XSSFSheet sheet = workbook.getSheetAt(0);
            // The one evaluator is passed to every cell lookup so that formula cells yield their
            // computed result rather than the formula text.
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();

            // getLastRowNum is zero-based, hence the inclusive bound: a sheet whose last row index
            // is 9 gives ten iterations.
            for (int rIndex = 0; rIndex <= sheet.getLastRowNum(); rIndex++) {
                Row row = sheet.getRow(rIndex);
                // Rows that were never created come back null and are skipped without adding an
                // entry, so list positions need not match sheet row numbers.
                if (row == null) {
                    continue;
                }
                ExcelInfo.Info info = new ExcelInfo.Info();

                // getLastCellNum is one past the last cell index, so the bound is exclusive.
                // Columns beyond 6 are read and logged but assigned nowhere. Fields whose column
                // lies beyond a short row keep whatever value the Info constructor gave them.
                for (int cIndex = 0; cIndex < row.getLastCellNum(); cIndex++) {



                    String strCell = getCellAsString(row, cIndex, evaluator);

                    String logLine = "r:" + rIndex + "; c:" + cIndex + "; v:" + strCell;

                    // Each column index picks one field. getCellAsString never returns null, so
                    // every matched field ends up with the cell text or "".
                    if (cIndex == 0) {
                        if(!TextUtils.isEmpty(strCell)){
                            info.name = strCell;
                        }else{
                            info.name = "";
                        }
                    }else if(cIndex == 1){
                        if(!TextUtils.isEmpty(strCell)){
                            info.sex = strCell;
                        }else{
                            info.sex = "";
                        }
                    }else if(cIndex == 2){
                        if(!TextUtils.isEmpty(strCell)){
                            info.phone = strCell;
                        }else{
                            info.phone = "";
                        }
                    }else if(cIndex == 3){
                        if(!TextUtils.isEmpty(strCell)){
                            info.birthday = strCell;
                        }else{
                            info.birthday = "";
                        }
                    }else if(cIndex == 4){
                        if(!TextUtils.isEmpty(strCell)){
                            info.visitDate = strCell;
                        }else{
                            info.visitDate = "";
                        }
                    }else if(cIndex == 5){
                        if(!TextUtils.isEmpty(strCell)){
                            info.visitDateTime = strCell;
                        }else{
                            info.visitDateTime = "";
                        }
                    }else if(cIndex == 6){
                        if(!TextUtils.isEmpty(strCell)){
                            info.remark = strCell;
                        }else{
                            info.remark = "";
                        }
                    }

                    // Every cell is logged with its row, column and value, including empty ones.
                    LogUtil.i(logLine);
                }
                // An entry is added even when every cell in the row was empty.
                resultList.add(info);
            }
        } catch (Exception e) {
            // Any exception stops the reading, and rows added before it stay in the returned list.
            LogUtil.i(e.toString());
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LogUtil.i(e.toString());
            }
        }
        return resultList;
    }

    /**
     * 读取业绩详情表数据
     * @param file
     * @return
     * @throws FileNotFoundException
     */
    public static List<ExcelInfo.Info> readPerformanceExcel(File file) throws FileNotFoundException {
        // Same flow as readExcel with an eight-column layout: column 0 goes to account, 1 to name,
        // 2–6 to content5 through content9, and 7 to dtCreat.
        if (file == null) {
            Log.e("NullFile", "读取Excel出错，文件为空文件");
            return null;
        }

        //存储返回数据的列表
        List<ExcelInfo.Info> resultList = new ArrayList<>();

        FileInputStream in = new FileInputStream(file);

        try {
            XSSFWorkbook workbook = new XSSFWorkbook(in);
            XSSFSheet sheet = workbook.getSheetAt(0);
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();

            for (int rIndex = 0; rIndex <= sheet.getLastRowNum(); rIndex++) {
                Row row = sheet.getRow(rIndex);
                if (row == null) {
                    continue;
                }
                ExcelInfo.Info info = new ExcelInfo.Info();

                for (int cIndex = 0; cIndex < row.getLastCellNum(); cIndex++) {



                    String strCell = getCellAsString(row, cIndex, evaluator);

                    String logLine = "r:" + rIndex + "; c:" + cIndex + "; v:" + strCell;

                    if (cIndex == 0) {
                        if(!TextUtils.isEmpty(strCell)){
                            info.account = strCell;
                        }else{
                            info.account = "";
                        }
                    }else if(cIndex == 1){
                        if(!TextUtils.isEmpty(strCell)){
                            info.name = strCell;
                        }else{
                            info.name = "";
                        }
                    }else if(cIndex == 2){
                        if(!TextUtils.isEmpty(strCell)){
                            info.content5 = strCell;
                        }else{
                            info.content5 = "";
                        }
                    }else if(cIndex == 3){
                        if(!TextUtils.isEmpty(strCell)){
                            info.content6 = strCell;
                        }else{
                            info.content6 = "";
                        }
                    }else if(cIndex == 4){
                        if(!TextUtils.isEmpty(strCell)){
                            info.content7 = strCell;
                        }else{
                            info.content7 = "";
                        }
                    }else if(cIndex == 5){
                        if(!TextUtils.isEmpty(strCell)){
                            info.content8 = strCell;
                        }else{
                            info.content8 = "";
                        }
                    }else if(cIndex == 6){
                        if(!TextUtils.isEmpty(strCell)){
                            info.content9 = strCell;
                        }else{
                            info.content9 = "";
                        }
                    }else if(cIndex == 7){
                        if(!TextUtils.isEmpty(strCell)){
                            info.dtCreat = strCell;
                        }else{
                            info.dtCreat = "";
                        }
                    }

                    LogUtil.i(logLine);
                }
                resultList.add(info);
            }
        } catch (Exception e) {
            LogUtil.i(e.toString());
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LogUtil.i(e.toString());
            }
        }
        return resultList;
    }

    /**
     * 获取单元格数据
     * @param row
     * @param c
     * @param formulaEvaluator
     * @return
     */
    private static String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        // The value starts as "" and stays that way when the lookup throws a NullPointerException
        // or the evaluated type has no case below.
        String value = "";
        try {
            Cell cell = row.getCell(c);
            // evaluate turns a formula cell into its result, so the switch branches on the type of
            // the result.
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType()) {
                case BOOLEAN:
                    value = ""+cellValue.getBooleanValue();
                    break;
                case NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    // Date detection looks at the cell's number format, not at the value. A
                    // date-formatted cell prints as day/month/two-digit year, so the century is
                    // lost.
                    if(HSSFDateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue.getNumberValue();
                        SimpleDateFormat formatter =
                                new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    } else {
                        // This reads the cell's own numeric value again instead of using the
                        // evaluated one. For a formula cell, that is the result stored in the
                        // file.
                        numericValue = cell.getNumericCellValue();
                        // With Double.MIN_VALUE as the tolerance, this passes only when the value
                        // equals its int cast exactly: 42.0 gives "42". Values outside the int
                        // range fail because the cast saturates, so 13800138000 takes the
                        // DecimalFormat path and prints in full.
                        if(Math.abs(numericValue - (int)numericValue) < Double.MIN_VALUE) {
                            value = Integer.toString((int) numericValue);
                        }else {
                            // The "#" pattern prints no fraction digits and rounds half-even, so
                            // 3.7 gives "4" and 2.5 gives "2".
                            value = new DecimalFormat("#").format(cell.getNumericCellValue());
                        }
                    }
                    break;
                case STRING:
                    value = ""+cellValue.getStringValue();
                    break;
                case FORMULA:
                    value = ""+cell.getCellFormula();
                default:
                    break;
            }
        } catch (NullPointerException e) {
            // Only NullPointerException is caught here. Other runtime exceptions propagate to the
            // readers' catch, which ends the parsing of the whole sheet.
            LogUtil.i(e.toString());
        }
        return value;
    }

    /**
     * 判断文件是否后缀名为Excel文件
     * @param file
     * @return
     */
    public static boolean checkIfExcelFile(File file) {
        // A null file counts as not Excel.
        if (null == file) {
            return false;
        }
        String fileName = file.getName();
        // The name is split on literal dots and the last part is kept. "report.v2.xlsx" passes,
        // "xlsx" with no dot fails, and "a." fails because split drops the trailing empty part.
        String[] nameParts = fileName.split("\\.");
        if (nameParts.length < 2) {
            return false;
        } else {
            String extension = nameParts[nameParts.length - 1];
            // The comparison is case-sensitive, so "DATA.XLSX" is rejected.
            if ("xls".equals(extension) || "xlsx".equals(extension)) {
                return true;
            }
            return false;
        }
    }
}
