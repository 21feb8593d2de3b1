/*
 * Fills Excel templates with data through JXLS. The stream-based export registers a merge command
 * and installs the util, number and date function objects on the template's JEXL engine. It then
 * copies every map entry into the JXLS context and writes the processed template to the output,
 * returning true or false instead of throwing. The name-based export opens the template from the
 * classpath and the output file under getFilePath, closes both, and delegates to the stream
 * version. getReport and getReportPath build a URL under /static from the request.
 */
package com.eldatia.cloud.osys.jxls;

import com.eldatia.cloud.common.core.base.ApplicationContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jxls.builder.xls.XlsCommentAreaBuilder;
import org.jxls.common.Context;
import org.jxls.expression.JexlExpressionEvaluator;
import org.jxls.transform.Transformer;
import org.jxls.util.JxlsHelper;

public class JxlsUtil {

    public static Boolean export(InputStream template, OutputStream output, Map<String, Object> datas) {
        try {
            // 合并注解器
            XlsCommentAreaBuilder.addCommandMapping("merge", MergeCommand.class);

            JxlsHelper jxlsHelper = JxlsHelper.getInstance();
            Transformer transformer = jxlsHelper.createTransformer(template, output);

            JexlExpressionEvaluator evaluator = (JexlExpressionEvaluator) transformer.getTransformationConfig().getExpressionEvaluator();

            Map<String, Object> originalFuncs = new HashMap<>();
            originalFuncs.put("util", new JexlUtilFunction());
            originalFuncs.put(JexlNumberFunction.definition, new JexlNumberFunction());
            originalFuncs.put("date", new JexlDateFunction());
            // Installs the three objects as JEXL namespaces, so templates reach them by key, e.g.
            // number:div(a, b, 2).
            evaluator.getJexlEngine().setFunctions(originalFuncs);

            Context context = new Context();
            // Each key becomes a template variable name. A null datas map fails here, and the
            // catch below turns that into false.
            for (Map.Entry<String, Object> data : datas.entrySet()) {
                context.putVar(data.getKey(), data.getValue());
            }

            // 直接处理模板
            jxlsHelper.processTemplate(context, transformer);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Boolean export(String templateName, String outputName, Map<String, Object> datas) {
        // A missing template gives a null stream, which try-with-resources accepts; the inner
        // export then fails on it and returns false.
        try (InputStream template = getTemplate(templateName)) {
            Boolean result;
            // The output stream is closed before the result is returned, so the file is fully
            // written when true comes back.
            try (OutputStream output = getOutput(outputName)) {
                result = export(template, output, datas);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 获取excel出力完整路径
     */
    public static String getReport(String fileShortName, HttpServletRequest request) {
        return getReportPath(request) + "/" + fileShortName;
    }

    public static String getReportPath(HttpServletRequest request) {
        String serverPath = String.format("%s://%s:%s", request.getScheme(), request.getServerName(), request.getServerPort());
        return serverPath + "/static";
    }

    private static InputStream getTemplate(String templateName) {
        return JxlsUtil.class.getClassLoader().getResourceAsStream(templateName);
    }

    private static OutputStream getOutput(String fileName) {
        try {
            return new FileOutputStream(getFilePath() + File.separator + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that can't be opened gives null here, which the caller's try-with-resources
            // accepts; the export then fails and returns false.
            return null;
        }
    }

    /**
     * 读取配置的excel路径（report.filePath），未配置时使用report目录
     */
    public static String getFilePath() {
        String filePath = ApplicationContextHolder.getMessage("report.filePath");
        // A blank value counts as unset. A relative path such as the default report resolves
        // against the process's working directory.
        if (filePath == null || filePath.trim().length() == 0) {
            filePath = "report";
        }
        File file = new File(filePath);

        if (!file.isDirectory()) {
            // mkdir creates only the last directory level, and its result is not checked.
            file.mkdir();
        }
        return filePath;
    }

}
