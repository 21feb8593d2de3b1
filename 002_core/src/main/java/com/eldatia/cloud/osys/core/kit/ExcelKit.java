/*
 * Writes objects to a new .xlsx file: a merged title row, a header row with an auto-filter, then
 * one row per object. Each row goes through addRow, which appends after the current last row, so
 * createFile must write the title, header and data in that order. Each object becomes a map
 * through a JSON round trip, and the rowTitle keys pick its cells.
 */
package com.eldatia.cloud.osys.core.kit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelKit<T> {

    /**
     * @param outPath   输出路径，例如：c:/file/123.xlsx
     * @param sheetName 工作簿名称，例如：我的工作薄
     * @param titleName 工作簿标题，例如：我的标题
     * @param rowTitle  标题栏名称，例如：["key:value"] --> key:数据字段名,value:row显示的名字
     * @param data      数据
     */
    public void createFile(String outPath, String sheetName, String titleName, List<Map<String, String>> rowTitle, List<T> data) throws IOException {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet(sheetName);
        tableTitle(sheet, titleName, rowTitle.size());
        rowTitle(sheet, rowTitle);
        for (T t : data) {
            addRow(sheet, object2Map(t), rowTitle);
        }
        // Counts the title and header rows too: with three objects, rows 0 to 4 exist and sumRow
        // is 5.
        int sumRow = sheet.getLastRowNum() + 1;
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            wb.write(out);
            out.flush();
        }
        System.out.println("生成excel成功 路径:" + outPath + ", 行数:" + sumRow);
    }

    /**
     * 添加表格标题
     *
     * @param sheet
     * @param titleName
     */
    private void tableTitle(XSSFSheet sheet, String titleName, int rowTitleSize) {
        Map<String, Object> zero = new HashMap<>();
        zero.put("1", titleName);
        // With no rowTitle, addRow places values by position, so the title lands in column 0
        // whatever its key.
        addRow(sheet, zero, null);
        //合并标题
        sheet.addMergedRegion(new CellRangeAddress(sheet.getLastRowNum(), sheet.getLastRowNum(), 0, rowTitleSize));
    }

    /**
     * 添加 行标题
     *
     * @param sheet
     * @param rowName 标题，key:数据字段名,value:row显示的名字
     */
    private void rowTitle(XSSFSheet sheet, List<Map<String, String>> rowName) {
        // Removes nulls from the caller's list itself, so the data rows later use the same column
        // indexes as the header.
        rowName.removeAll(Collections.singleton(null));
        Map<String, Object> one = new LinkedHashMap<>();
        for (int j = 0; j < rowName.size(); j++) {
            for (Map.Entry<String, String> entry : rowName.get(j).entrySet()) {
                // Keys are column indexes as strings. If one map holds several entries, the last
                // value wins for that column.
                one.put(j + "", entry.getValue());
            }
        }
        addRow(sheet, one, null);
        sheet.setAutoFilter(new CellRangeAddress(sheet.getLastRowNum(), sheet.getLastRowNum(), 0, rowName.size()));
    }

    /**
     * 对象转Map 按照顺序
     *
     * @param object 转化的对象
     * @return Map
     */
    private Map<String, Object> object2Map(Object object) {
        // Serializes to JSON and parses it back, so the keys are the JSON property names that the
        // rowTitle keys must match.
        return JSON.parseObject(JSON.toJSONString(object), new TypeReference<Map<String, Object>>() {
        });
    }

    /**
     * 添加数据
     *
     * @param sheet    工作簿
     * @param map      数据
     * @param rowTitle row与数据的对应 key:数据字段名,value:row显示的名字
     */
    private void addRow(XSSFSheet sheet, Map<String, Object> map, List<Map<String, String>> rowTitle) {
        int rowNum = sheet.getLastRowNum();
        // When no row exists at the last index, as on an empty sheet, the new row takes that index
        // instead of the next one.
        if (sheet.getRow(rowNum) != null) {
            rowNum = rowNum + 1;
        }
        XSSFRow hssfRow = sheet.createRow(rowNum);
        if (rowTitle == null || rowTitle.size() == 0) {
            int i = 0;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                hssfRow.createCell(i).setCellValue(entry.getValue() + "");
                i++;
            }
        } else {
            for (int j = 0; j < rowTitle.size(); j++) {
                for (Map.Entry<String, String> entry : rowTitle.get(j).entrySet()) {
                    // A key missing from the map gives the text null, since null + "" is "null".
                    // For example, title {age: Age} and data {age: 3} put 3 in the cell.
                    hssfRow.createCell(j).setCellValue(map.get(entry.getKey()) + "");
                }
            }
        }
    }

    /**
     * Only prints a 200-entry map with keys 0 to 199. It does not touch the export.
     */
    public static void main(String[] args) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < 200; i++) {
            map.put(i + "", "test");
        }
        System.out.println(map);
    }

}
