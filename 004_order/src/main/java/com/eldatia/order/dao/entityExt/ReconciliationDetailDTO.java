package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class ReconciliationDetailDTO {
}
