/*
 * Writes an .xlsx template whose first sheet has one header row: the condition parameter names,
 * then the result parameter names, one cell each in list order. The workbook is saved to a
 * temporary file, and that file's file: URI is returned.
 */
package kd.hr.brm.business.service.export;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import kd.bos.ext.hr.ruleengine.infos.DecisionConditionParamInfo;
import kd.bos.ext.hr.ruleengine.infos.DecisionParamInfo;

public class DecisionTableExportService {

    public String getTemplateURL(List<DecisionConditionParamInfo> conditionParams, List<DecisionParamInfo> resultParams)
            throws IOException {
        // Copied into a new list so appending the result params leaves the caller's list alone;
        // conditions A, B and result R give header cells A, B, R.
        List<DecisionParamInfo> params = new ArrayList<>(conditionParams);
        params.addAll(resultParams);
        File file = File.createTempFile("decisiontable", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Row header = workbook.createSheet().createRow(0);
            for (int i = 0; i < params.size(); i++) {
                header.createCell(i).setCellValue(params.get(i).getName());
            }
            workbook.write(out);
        }
        return file.toURI().toString();
    }
}
