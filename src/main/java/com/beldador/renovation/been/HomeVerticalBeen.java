package com.beldador.renovation.been;

import com.beldador.buildingmaterial.been.BuildingMateriaHomeBeen;

/**
 * A forum-note search reply, shaped as BuildingMateriaHomeBeen.
 */
public class HomeVerticalBeen extends BuildingMateriaHomeBeen {
}
