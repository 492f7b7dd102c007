#!/bin/bash
# Run by Maven at generate-sources: unpacks every AAR and its classes.jar into target/classes,
# then lets Debian's aapt make R (for the app and each library package) and the resources apk.
set -e
cd "$(dirname "$0")"
rm -rf target/maven-status target/aar target/gen
mkdir -p target/classes target/gen target/aar
res=() packages=()
while IFS='=' read -r name path; do
  dir=target/aar/$(echo "$name" | cut -d: -f1-2 | tr -d '\\' | tr ':' '_')
  unzip -q -o "$path" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done < <(grep 'aar=' target/aars.properties)
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/resources.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
